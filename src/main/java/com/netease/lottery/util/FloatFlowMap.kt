/*
 * Exposes a preferences flow as a Float flow by wrapping each downstream collector in a
 * FloatFlowCollector given the key and default.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowMap(private val upstream: Flow<Preferences>, private val key: String, private val default: Float) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // A fresh wrapper per call, so each subscriber runs its own upstream collection.
        upstream.collect(FloatFlowCollector(collector, key, default))
    }
}
