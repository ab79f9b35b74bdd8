/*
 * Writes one Long under key into a MutablePreferences during an edit, overwriting any earlier
 * value under that key.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SaveLongDataEdit(
    private val key: String,
    private val value: Long
) {

    suspend operator fun invoke(
        mutablePreferences: MutablePreferences
    ) {
        mutablePreferences[longPreferencesKey(key)] = value
    }
}
