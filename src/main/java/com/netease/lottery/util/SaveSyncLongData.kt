/*
 * Suspending wrapper that hands the key and long value to DataStoreUtils.saveLongSuspend.
 */
package com.netease.lottery.util

suspend fun saveSyncLongData(key: String, value: Long) {
    DataStoreUtils.saveLongSuspend(key, value)
}
