/*
 * Sets isShowPost, waits 5000 ms, then clears it, suspending the calling coroutine the whole time.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ShowPostFlagCoroutine(
    private val isShowPost: MutableState<Boolean>
) {
    suspend fun run() {
        isShowPost.value = true
        delay(5000)
        isShowPost.value = false
    }
}
