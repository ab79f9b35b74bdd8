/*
 * Maps each incoming Preferences snapshot to the Boolean stored under key and forwards it to the
 * wrapped downstream collector.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key gives defaultValue, so downstream receives exactly one value for every
        // snapshot.
        val result = value[booleanPreferencesKey(key)] ?: defaultValue
        downstream.emit(result)
    }
}
