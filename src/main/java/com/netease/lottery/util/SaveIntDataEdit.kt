/*
 * Writes one Int under key into a MutablePreferences during an edit, overwriting any earlier value
 * under that key.
 */
package com.netease.lottery.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class SaveIntDataEdit(
    private val key: String,
    private val value: Int
) {

    suspend operator fun invoke(
        mutablePreferences: MutablePreferences
    ) {
        mutablePreferences[intPreferencesKey(key)] = value
    }
}
