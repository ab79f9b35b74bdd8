package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Emits the long stored under [key] in each preferences snapshot, or [default] when it is absent. */
class LongFlowCollector(private val collector: FlowCollector<Long>, private val key: String, private val default: Long) : FlowCollector<Preferences> {
    /**
     * Every snapshot emits, even when this long is unchanged, so collectors may see repeated
     * values.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[longPreferencesKey(key)] ?: default)
}
