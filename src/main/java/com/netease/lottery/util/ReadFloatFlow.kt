/*
 * Converts a flow of Preferences snapshots into a flow of one Float setting by wrapping each
 * downstream collector in a ReadFloatFlowCollector.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadFloatFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float
) : Flow<Float> {

    override suspend fun collect(downstream: FlowCollector<Float>) {
        // Every collect starts a fresh collection of source.
        source.collect(ReadFloatFlowCollector(downstream, key, defaultValue))
    }
}
