/*
 * Keeps small typed values in a single Preferences DataStore, which is reached through the
 * LogReporter engine's context. Writes go through the generic saveData or one of five typed
 * savers, each an atomic edit of one key. Reads return cold Flows that emit the stored value, or
 * the caller's default when the key is missing or the read fails with an IOException. The generic
 * entry points dispatch on the runtime type of the value or default, so Long, String, Int, Boolean
 * and Float are the only types supported.
 */
package com.netease.hcres.log.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.netease.hcres.log.LogReporter
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

object DataStoreUtils {
    //创建一个委托属性，实际上是 DataStore<Preferences>
    private val dataStore: DataStore<Preferences> by lazy {
        // Because of the lazy delegate, this runs on the first save or read, not when the object
        // loads, and every later call reuses the same instance.
        LogReporter.engine.getContext().dataStore
    }


    /**
     * The branch is chosen by the runtime class of value, so saveData("n", 5) goes to saveIntData.
     * A null value or any other type, such as Double, reaches the else branch and throws.
     */
    suspend fun <U> saveData(key: String, value: U) {
        when (value) {
            is Long -> saveLongData(key, value)
            is String -> saveStringData(key, value)
            is Int -> saveIntData(key, value)
            is Boolean -> saveBooleanData(key, value)
            is Float -> saveFloatData(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <U> getData(key: String, defaultValue: U): Flow<U> {
        // The unchecked cast holds because each branch returns a Flow of the same type that
        // defaultValue matched. A null default matches no branch and throws.
        return when (defaultValue) {
            is Long -> readLongFlow(key, defaultValue)
            is String -> readStringFlow(key, defaultValue)
            is Int -> readIntFlow(key, defaultValue)
            is Boolean -> readBooleanFlow(key, defaultValue)
            is Float -> readFloatFlow(key, defaultValue)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as Flow<U>
    }


    suspend fun saveLongData(key: String, value: Long) {
        // edit runs the block as one atomic read-modify-write and suspends until the new
        // Preferences are persisted. Open read flows then emit the new value.
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    suspend fun saveStringData(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit { it[floatPreferencesKey(key)] = value }
    }

    /**
     * Nothing is read until the flow is collected. It then emits on each change to the store, so
     * after saveLongData("t", 9) a collector of readLongFlow("t", 0) sees 0 and then 9.
     */
    fun readLongFlow(key: String, defaultValue: Long): Flow<Long> {
        return dataStore.data
            .catch { exception ->
                // DataStore读取数据的过程中，如果出现异常，会抛出IOException
                when (exception) {
                    is IOException -> {
                        // The flow substitutes empty preferences so that map produces
                        // defaultValue. Since catch has ended the upstream, the flow completes
                        // after that one value and stops following changes.
                        exception.printStackTrace()
                        //发送空内容，会走到map
                        emit(emptyPreferences())
                    }
                    else -> throw exception
                }
            }
            .map { preferences ->
                preferences[longPreferencesKey(key)] ?: defaultValue
            }
    }

    /**
     * This follows the same catch-then-map pattern as readLongFlow, with an Int key. A missing key
     * yields defaultValue on every emission.
     */
    fun readIntFlow(key: String, defaultValue: Int): Flow<Int> {
        return dataStore.data
            .catch { exception ->
                // DataStore读取数据的过程中，如果出现异常，会抛出IOException
                when (exception) {
                    is IOException -> {
                        exception.printStackTrace()
                        //发送空内容，会走到map
                        emit(emptyPreferences())
                    }
                    else -> throw exception
                }
            }
            .map { preferences ->
                preferences[intPreferencesKey(key)] ?: defaultValue
            }
    }

    /**
     * The parameter here is named default, unlike the other readers. The flow emits that value
     * whenever the string key is absent.
     */
    fun readStringFlow(key: String, default: String): Flow<String> {
        return dataStore.data
            .catch { exception ->
                // DataStore读取数据的过程中，如果出现异常，会抛出IOException
                when (exception) {
                    is IOException -> {
                        exception.printStackTrace()
                        //发送空内容，会走到map
                        emit(emptyPreferences())
                    }
                    else -> throw exception
                }
            }
            .map { preferences ->
                preferences[stringPreferencesKey(key)] ?: default
            }
    }


    /**
     * This reads a Boolean key with the same fallback behaviour as the other readers.
     */
    fun readBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                // DataStore读取数据的过程中，如果出现异常，会抛出IOException
                when (exception) {
                    is IOException -> {
                        exception.printStackTrace()
                        // Here the empty Preferences let map yield defaultValue once, and then the
                        // flow completes.
                        emit(emptyPreferences())
                    }
                    else -> throw exception
                }
            }
            .map { preferences ->
                preferences[booleanPreferencesKey(key)] ?: defaultValue
            }
    }

    /**
     * Exceptions other than IOException are rethrown, so they reach the collector instead of
     * becoming the default.
     */
    fun readFloatFlow(key: String, defaultValue: Float): Flow<Float> {
        return dataStore.data
            .catch { exception ->
                // DataStore读取数据的过程中，如果出现异常，会抛出IOException
                when (exception) {
                    is IOException -> {
                        exception.printStackTrace()
                        //发送空内容，会走到map
                        emit(emptyPreferences())
                    }
                    else -> throw exception
                }
            }
            .map { preferences ->
                preferences[floatPreferencesKey(key)] ?: defaultValue
            }
    }

}
