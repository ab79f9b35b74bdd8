/*
 * Keeps objects by key in two places: a process-wide HashMap and a file under the cache
 * directory's object_cache folder. put updates both, and get reads the map first and falls back to
 * the file. A value read from the file is put back into the map, so later reads skip the disk.
 * Both methods are synchronized on the object, so a put and a get never interleave. The four
 * save/get methods at the end are other names for put and get.
 */
package com.netease.lottery.util

import com.netease.lottery.app.Lottery
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 以 key 存取可序列化对象：内存里保留一份，并写入应用缓存目录，下次启动仍可读到。
 */
object CacheUtil {
    private val memory = HashMap<String, Any>()

    /**
     * Every character outside letters, digits, "_", "." and "-" becomes "_". For example, "a/b c"
     * maps to the file "a_b_c", so "a/b" and "a:b" share one file.
     */
    private fun file(key: String): File =
        File(File(Lottery.getContext().cacheDir, "object_cache"), key.replace(Regex("[^A-Za-z0-9_.-]"), "_"))

    @JvmStatic
    @Synchronized
    fun put(value: Any?, key: String) {
        val target = file(key)
        // A null value removes the key both from memory and from disk.
        if (value == null) {
            memory.remove(key)
            target.delete()
            return
        }
        memory[key] = value
        // A non-serializable value stays in memory only. Any older file is deleted so that a later
        // start does not read a stale value back.
        if (value !is Serializable) {
            target.delete()
            return
        }
        try {
            target.parentFile?.mkdirs()
            ObjectOutputStream(target.outputStream()).use { it.writeObject(value) }
        } catch (e: Exception) {
            LogUtil.error("CacheUtil", "put $key", e)
        }
    }

    @JvmStatic
    @Synchronized
    fun get(key: String): Any? {
        // A hit in memory returns without touching the file, even if the file holds something
        // newer.
        memory[key]?.let { return it }
        val source = file(key)
        if (!source.exists()) return null
        return try {
            // A read or deserialization failure is logged and gives null. The bad file is left in
            // place.
            ObjectInputStream(source.inputStream()).use { it.readObject() }?.also { memory[key] = it }
        } catch (e: Exception) {
            LogUtil.error("CacheUtil", "get $key", e)
            null
        }
    }

    @JvmStatic
    fun saveCache(value: Any?, key: String) = put(value, key)

    @JvmStatic
    fun getCache(key: String): Any? = get(key)

    @JvmStatic
    fun saveObject(value: Any?, key: String) = put(value, key)

    @JvmStatic
    fun getObject(key: String): Any? = get(key)
}
