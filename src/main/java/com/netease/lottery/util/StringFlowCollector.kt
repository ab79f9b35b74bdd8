package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Emits the string stored under [key] in each preferences snapshot, or [default] when it is absent. */
class StringFlowCollector(private val collector: FlowCollector<String>, private val key: String, private val default: String) : FlowCollector<Preferences> {
    /**
     * Every snapshot emits, even when this string is unchanged, so collectors may see repeated
     * values downstream.
     */
    override suspend fun emit(value: Preferences) = collector.emit(value[stringPreferencesKey(key)] ?: default)
}
