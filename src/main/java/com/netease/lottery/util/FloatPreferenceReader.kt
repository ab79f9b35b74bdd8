/*
 * Copies the float stored under key, or default when absent, into the shared FloatRef. The caller
 * reads value.element after invoke returns.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref

data class FloatPreferenceReader(
    private val value: Ref.FloatRef,
    private val key: String,
    private val default: Float
) {

    suspend operator fun invoke(preferences: Preferences): Boolean {
        // Always returns true after writing, whatever was found.
        value.element = preferences[floatPreferencesKey(key)] ?: default
        return true
    }
}
