/*
 * Turns each emitted Preferences snapshot into the float stored under key, using default when the
 * key is absent, and passes it on to collector.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowCollector(private val collector: FlowCollector<Float>, private val key: String, private val default: Float) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(value[floatPreferencesKey(key)] ?: default)
}
