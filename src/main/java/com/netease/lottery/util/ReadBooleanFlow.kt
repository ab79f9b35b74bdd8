/*
 * Converts a flow of Preferences snapshots into a flow of one Boolean setting by wrapping each
 * downstream collector in a ReadBooleanFlowCollector.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {

    override suspend fun collect(downstream: FlowCollector<Boolean>) {
        // Every collect starts a fresh collection of source.
        source.collect(ReadBooleanFlowCollector(downstream, key, defaultValue))
    }
}
