/*
 * Writes one String under key into a MutablePreferences during an edit, overwriting any earlier
 * value under that key.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SaveStringDataEdit(
    private val key: String,
    private val value: String
) {

    suspend operator fun invoke(
        mutablePreferences: MutablePreferences
    ) {
        mutablePreferences[stringPreferencesKey(key)] = value
    }
}
