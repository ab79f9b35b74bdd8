/*
 * Serves as the predicate for Flow.first. It copies the int under key, or default when the key is
 * absent, into the shared IntRef.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

data class ReadIntDataTransform(
    private val value: Ref.IntRef,
    private val key: String,
    private val default: Int
) {

    suspend operator fun invoke(preferences: Preferences): Boolean {
        value.element = preferences[intPreferencesKey(key)]?:default
        // Returning true makes first accept the very first snapshot.
        return true
    }
}
