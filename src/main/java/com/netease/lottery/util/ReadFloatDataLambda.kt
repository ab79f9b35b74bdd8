/*
 * Reads the first Preferences snapshot emitted by DataStoreUtils.dataStore, using
 * FloatPreferenceReader's invoke as the predicate for first, and returns that snapshot.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

data class ReadFloatDataLambda(
    private val value: Ref.FloatRef,
    private val key: String,
    private val default: Float
) {

    suspend operator fun invoke(): Preferences {
        return DataStoreUtils.dataStore.data
            .first(FloatPreferenceReader(value,key,default)::invoke)
    }
}
