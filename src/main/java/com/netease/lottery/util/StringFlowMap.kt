/*
 * Turns a preferences flow into a String flow emitting, per snapshot, the string under the key, or
 * the default when absent.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlowMap(private val upstream: Flow<Preferences>, private val key: String, private val default: String) : Flow<String> {
    /**
     * Cold: each collect restarts upstream.
     */
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(StringFlowCollector(collector, key, default))
}
