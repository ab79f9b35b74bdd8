/*
 * Turns a preferences flow into an Int flow that emits, for every snapshot, the int under the key
 * or the default when absent.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntFlowMap(private val upstream: Flow<Preferences>, private val key: String, private val default: Int) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Cold: each collect call restarts the upstream collection.
        upstream.collect(IntFlowCollector(collector, key, default))
    }
}
