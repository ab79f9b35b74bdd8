/*
 * Writes one Boolean under key into a MutablePreferences during an edit, overwriting any earlier
 * value under that key.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class SaveBooleanDataEdit(
    private val key: String,
    private val value: Boolean
) {

    suspend operator fun invoke(
        mutablePreferences: MutablePreferences
    ) {
        mutablePreferences[booleanPreferencesKey(key)] = value
    }
}
