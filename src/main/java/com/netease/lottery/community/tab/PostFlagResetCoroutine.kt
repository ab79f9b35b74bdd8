/*
 * Sets isShowPost to true for 5000 ms and then back to false, suspending the calling coroutine for
 * that time.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class PostFlagResetCoroutine(
    private val isShowPost: MutableState<Boolean>
) {
    suspend fun run() {
        isShowPost.value = true
        delay(5000)
        isShowPost.value = false
    }
}
