/*
 * Suspending wrapper that hands the key and string value to DataStoreUtils.saveStringSuspend.
 */
package com.netease.lottery.util

suspend fun saveSyncStringData(key: String, value: String) {
    DataStoreUtils.saveStringSuspend(key, value)
}
