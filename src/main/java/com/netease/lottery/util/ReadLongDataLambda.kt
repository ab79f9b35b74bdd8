/*
 * Suspends until DataStoreUtils.dataStore emits and returns that first snapshot. While doing so,
 * ReadLongDataTransform writes the long read under key, or default, into value.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

data class ReadLongDataLambda(
    private val value: Ref.LongRef,
    private val key: String,
    private val default: Long
) {

    suspend operator fun invoke(): Preferences {
        return DataStoreUtils.dataStore.data
            .first(ReadLongDataTransform(value,key,default)::invoke)
    }
}
