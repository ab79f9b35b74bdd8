/*
 * Maps each incoming Preferences snapshot to the Float stored under key and forwards it to the
 * wrapped downstream collector.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadFloatFlowCollector(
    private val downstream: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key gives defaultValue, so downstream receives one value for every snapshot.
        val result = value[floatPreferencesKey(key)] ?: defaultValue
        downstream.emit(result)
    }
}
