/*
 * Effect body for DisposableEffect that sets nothing up. On dispose it hides the message popup and
 * clears isUserClick, so neither flag stays true after the caller leaves composition.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 弹窗关闭清理的副作用
 */
private class ChatMsgPopupDisposeEffect(
    private val isUserClick: MutableState<Boolean>,
    private val showPopup: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return scope.onDispose {
            showPopup.value = false
            isUserClick.value = false
        }
    }
}
