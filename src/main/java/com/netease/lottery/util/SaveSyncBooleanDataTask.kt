/*
 * Suspends until DataStoreUtils.saveBooleanSuspend has handled key and value; invoke needs a
 * CoroutineScope receiver.
 */
package com.netease.lottery.util

import kotlinx.coroutines.CoroutineScope

class SaveSyncBooleanDataTask(
    private val key: String,
    private val value: Boolean
) {

    suspend operator fun CoroutineScope.invoke() {
        DataStoreUtils.saveBooleanSuspend(key, value)
    }
}
