/*
 * Serves as the predicate for Flow.first. It copies the string under key, or default when the key
 * is absent, into the shared ObjectRef.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref

data class ReadStringDataTransform(
    private val value: Ref.ObjectRef<String>,
    private val key: String,
    private val default: String
) {

    suspend operator fun invoke(preferences: Preferences): Boolean {
        value.element = preferences[stringPreferencesKey(key)]?:default
        // Returning true makes first accept the very first snapshot.
        return true
    }
}
