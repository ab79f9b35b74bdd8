/*
 * Writes one Float under key into a MutablePreferences during an edit, overwriting any earlier
 * value under that key.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

class SaveFloatDataEdit(
    private val key: String,
    private val value: Float
) {

    suspend operator fun invoke(
        mutablePreferences: MutablePreferences
    ) {
        mutablePreferences[floatPreferencesKey(key)] = value
    }
}
