/*
 * Turns a preferences flow into a Long flow emitting, per snapshot, the long under the key, or the
 * default when absent.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongFlowMap(private val upstream: Flow<Preferences>, private val key: String, private val default: Long) : Flow<Long> {
    /**
     * Cold: each collect restarts upstream.
     */
    override suspend fun collect(collector: FlowCollector<Long>) = upstream.collect(LongFlowCollector(collector, key, default))
}
