/*
 * Suspends until DataStoreUtils.dataStore emits and returns that first snapshot. While doing so,
 * ReadStringDataTransform writes the string read under key, or default, into value.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

data class ReadStringDataLambda(
    private val value: Ref.ObjectRef<String>,
    private val key: String,
    private val default: String
) {

    suspend operator fun invoke(): Preferences {
        return DataStoreUtils.dataStore.data
            .first(ReadStringDataTransform(value,key,default)::invoke)
    }
}
