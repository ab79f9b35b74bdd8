/*
 * Gives typed read, write and observe access to one Preferences DataStore, taken lazily from the
 * application object, for Long, String, Int, Boolean and Float values. The generic getValue,
 * saveValue, saveValueSuspend and observeValue check the runtime type of the default or value and
 * pass it to the typed helper for that type. Any other type throws IllegalArgumentException. The
 * blocking getters and savers wrap DataStore calls in runBlocking, and the suspend savers call
 * edit directly. The observe helpers return a Flow that maps each Preferences snapshot to the
 * key's value or the caller's default.
 */
package com.netease.lottery.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.netease.lottery.app.Lottery
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * [android.content.SharedPreferences]升级版数据管理工具
 * 使用kotlinx.coroutines和kotlinx.coroutines.flow发挥作用
 */
object DataStoreUtils {

    /**
     * The lazy delegate defers Lottery.getInstance() until the first get, save or observe call.
     * Kotlin's default lazy is synchronized, so concurrent first accesses evaluate it once.
     */
    private val dataStoreLazy =
        lazy { Lottery.getInstance().dataStore }

    /**
     * 获取单例DataStore的辅助函数
     */
    internal val dataStore: DataStore<Preferences>
        get() = dataStoreLazy.value

    /**
     * 参照[SharedPreferences]中的getXxx(key,value)，提供一个getValue
     */
    fun <U> getValue(key: String, defaultValue: U): U =
        when (defaultValue) {
            is Long -> getLong(key, defaultValue)
            is String -> getString(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as U

    /**
     * 参照[SharedPreferences]中的putXxx(key,value)，提供一个saveValue
     */
    fun <U> saveValue(key: String, value: U) {
        // The branch is chosen by the boxed runtime type, so saveValue("n", 5) goes to saveInt,
        // not saveLong. A null value matches no branch and throws.
        when (value) {
            is Long -> saveLong(key, value)
            is String -> saveString(key, value)
            is Int -> saveInt(key, value)
            is Boolean -> saveBoolean(key, value)
            is Float -> saveFloat(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    /**
     * Works like saveValue but suspends instead of blocking, so it must be called from a coroutine
     * or another suspend function.
     */
    suspend fun <U> saveValueSuspend(key: String, value: U) {
        when (value) {
            is Long -> saveLongSuspend(key, value)
            is String -> saveStringSuspend(key, value)
            is Int -> saveIntSuspend(key, value)
            is Boolean -> saveBooleanSuspend(key, value)
            is Float -> saveFloatSuspend(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    /**
     * 结合Flow和kotlinx.coroutines提供的类似LiveData的功能使用的方式
     * 示例：
     *          observeValue("Test", "").collect{
     *               it        //在这里处理之前保存在DataStore中的之和String有关的内容
     *          }
     */
    fun <U> observeValue(key: String, defaultValue: U): Flow<U> =
        when (defaultValue) {
            is Long -> observeLong(key, defaultValue)
            is String -> observeString(key, defaultValue)
            is Int -> observeInt(key, defaultValue)
            is Boolean -> observeBoolean(key, defaultValue)
            is Float -> observeFloat(key, defaultValue)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as Flow<U>

    /**
     * Blocks the calling thread until the DataStore emits its first snapshot. Unlike observeLong,
     * there is no catch here, so an IOException from reading propagates out of runBlocking.
     */
    fun getLong(key: String, defaultValue: Long): Long {
        // This placeholder is always overwritten before return, because first only returns after
        // the predicate has run on an element. If the flow fails instead, it throws rather than
        // returning.
        var savedValue = 0L
        runBlocking {
            dataStore.data
                .first {
                    // A missing key falls back to the default. For example, getLong("x", 7L) on a
                    // store without "x" returns 7.
                    savedValue = it[longPreferencesKey(key)] ?: defaultValue
                    // Returning true makes first stop at the first snapshot. The lambda is used
                    // only to copy the value out.
                    true
                }
        }
        return savedValue
    }

    suspend fun saveLongSuspend(key: String, value: Long) {
        // edit applies the transform as one atomic read-modify-write and suspends until the new
        // data is persisted.
        dataStore.edit {
            it[longPreferencesKey(key)] = value
        }
    }

    fun saveLong(key: String, value: Long) {
        // runBlocking makes the caller wait until the write has finished.
        runBlocking {
            dataStore.edit {
                it[longPreferencesKey(key)] = value
            }
        }
    }


    fun observeLong(key: String, defaultValue: Long): Flow<Long> {
        // data emits the current snapshot and then a new one after each edit, so collectors see
        // every later change to this key.
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    exception.printStackTrace()
                    // On a read IOException, emitting empty Preferences makes the map yield
                    // defaultValue. The flow then completes instead of failing.
                    emit(emptyPreferences())
                } else {
                    // Any error other than IOException still reaches the collector.
                    throw exception
                }
            }.map { it[longPreferencesKey(key)] ?: defaultValue }
    }

    /**
     * Int部分
     */
    suspend fun saveIntSuspend(key: String, value: Int) {
        // Suspends until the Int value is persisted. It has the same behavior as saveLongSuspend.
        dataStore.edit {
            it[intPreferencesKey(key)] = value
        }
    }

    fun saveInt(key: String, value: Int) {
        runBlocking {
            dataStore.edit {
                it[intPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Follows getLong: it blocks, copies the first snapshot's value, and uses the default when the
     * key is absent.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        var savedValue = 0
        runBlocking {
            dataStore.data
                .first {
                    savedValue = it[intPreferencesKey(key)] ?: defaultValue
                    true
                }
        }
        return savedValue
    }


    /**
     * Uses the same IOException fallback as observeLong, so a read failure yields defaultValue
     * once and then ends the flow.
     */
    fun observeInt(key: String, defaultValue: Int): Flow<Int> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    exception.printStackTrace()
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { it[intPreferencesKey(key)] ?: defaultValue }
    }


    /**
     * 保存String部分
     */
    suspend fun saveStringSuspend(key: String, value: String) {
        dataStore.edit {
            it[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Blocks until the String write has completed.
     */
    fun saveString(key: String, value: String) {
        runBlocking {
            dataStore.edit {
                it[stringPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Returns the stored String, or the given default when the key has no value.
     */
    fun getString(key: String, default: String): String {
        var savedValue = ""
        runBlocking {
            dataStore.data
                .first { preference ->
                    savedValue = preference[stringPreferencesKey(key)] ?: default
                    true
                }
        }
        return savedValue
    }

    /**
     * Maps each snapshot to the stored String. A read IOException produces the default and
     * completes the flow.
     */
    fun observeString(key: String, default: String): Flow<String> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    exception.printStackTrace()
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { it[stringPreferencesKey(key)] ?: default }
    }

    /**
     * Float部分
     */
    suspend fun saveFloatSuspend(key: String, value: Float) {
        // Suspends until the Float value is persisted.
        dataStore.edit {
            it[floatPreferencesKey(key)] = value
        }
    }

    fun saveFloat(key: String, value: Float) {
        runBlocking {
            dataStore.edit {
                it[floatPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Returns the stored Float, or the default. The 0f placeholder is replaced before return.
     */
    fun getFloat(key: String, default: Float): Float {
        var savedValue = 0f
        runBlocking {
            dataStore.data
                .first {
                    savedValue = it[floatPreferencesKey(key)] ?: default
                    true
                }
        }
        return savedValue
    }

    /**
     * Uses the same catch-then-map pattern as the other observers, falling back to defaultValue on
     * a read IOException.
     */
    fun observeFloat(key: String, defaultValue: Float): Flow<Float> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    exception.printStackTrace()
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { it[floatPreferencesKey(key)] ?: defaultValue }
    }

    /**
     * Boolean部分
     */
    suspend fun saveBooleanSuspend(key: String, value: Boolean) {
        dataStore.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    /**
     * Blocks the caller until the Boolean write has completed.
     */
    fun saveBoolean(key: String, value: Boolean) {
        runBlocking {
            dataStore.edit {
                it[booleanPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Returns the stored Boolean, or the given default when the key is absent. Read errors
     * propagate to the caller.
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        var savedValue = false
        runBlocking {
            dataStore.data
                .first {
                    savedValue = it[booleanPreferencesKey(key)] ?: default
                    true
                }
        }
        return savedValue
    }

    /**
     * Emits the Boolean for every snapshot. After a read IOException it emits defaultValue once
     * and then completes.
     */
    fun observeBoolean(key: String, defaultValue: Boolean): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    exception.printStackTrace()
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { it[booleanPreferencesKey(key)] ?: defaultValue }
    }
}
