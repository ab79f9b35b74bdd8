/*
 * Suspending wrapper that hands the key and int value to DataStoreUtils.saveIntSuspend.
 */
package com.netease.lottery.util

suspend fun saveSyncIntData(key: String, value: Int) {
    DataStoreUtils.saveIntSuspend(key, value)
}
