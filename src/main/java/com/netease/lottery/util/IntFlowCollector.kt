package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Emits the int stored under [key] in each preferences snapshot, or [default] when it is absent. */
class IntFlowCollector(private val collector: FlowCollector<Int>, private val key: String, private val default: Int) : FlowCollector<Preferences> {
    /**
     * Every snapshot emits, even when this int is unchanged, so collectors may see repeated
     * values.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[intPreferencesKey(key)] ?: default)
}
