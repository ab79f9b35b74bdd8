/*
 * Exposes one Preferences DataStore on any Context; its name is built from the engine's storage
 * root when this file loads, so LogReporter.engine must be set by then.
 */
package com.netease.hcres.log.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.netease.hcres.log.LogReporter
import kotlin.properties.ReadOnlyProperty

private val dataStoreDelegate: ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(name = LogReporter.engine.getStorageRoot() + "/HCSystemLog/DataStore")

val Context.dataStore: DataStore<Preferences> by dataStoreDelegate
