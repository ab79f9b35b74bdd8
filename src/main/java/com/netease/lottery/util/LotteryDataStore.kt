package com.netease.lottery.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.netease.lottery.app.Lottery

/**
 * DataStore实现存储
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = Lottery.getInstance().packageName + "/DataStore")
