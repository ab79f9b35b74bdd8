/*
 * Suspends until DataStoreUtils.saveFloatSuspend has handled key and value; invoke needs a
 * CoroutineScope receiver.
 */
package com.netease.lottery.util

import kotlinx.coroutines.CoroutineScope

class SaveSyncFloatDataTask(
    private val key: String,
    private val value: Float
) {

    suspend operator fun CoroutineScope.invoke() {
        DataStoreUtils.saveFloatSuspend(key, value)
    }
}
