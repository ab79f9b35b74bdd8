/*
 * Serves as the predicate for Flow.first. It copies the long under key, or default when the key is
 * absent, into the shared LongRef.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

data class ReadLongDataTransform(
    private val value: Ref.LongRef,
    private val key: String,
    private val default: Long
) {

    suspend operator fun invoke(preferences: Preferences): Boolean {
        value.element = preferences[longPreferencesKey(key)]?:default
        // Returning true makes first accept the very first snapshot.
        return true
    }
}
