/*
 * Supplies a disposable effect whose setup does nothing and whose cleanup sets the shared popup
 * flag to false, so the popup closes when the effect leaves composition or restarts.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * 屏蔽弹窗效果
 */
class BlockPopupEffect(
    private val showPopup: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                showPopup.value = false
            }
        }
    }
}
