/*
 * Suspends until DataStoreUtils.dataStore emits and returns that first snapshot. While doing so,
 * ReadIntDataTransform writes the int read under key, or default, into value.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

data class ReadIntDataLambda(
    private val value: Ref.IntRef,
    private val key: String,
    private val default: Int
) {

    suspend operator fun invoke(): Preferences {
        return DataStoreUtils.dataStore.data
            .first(ReadIntDataTransform(value,key,default)::invoke)
    }
}
