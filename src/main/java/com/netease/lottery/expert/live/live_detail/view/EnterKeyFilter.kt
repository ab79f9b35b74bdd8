/*
 * True for any native Android Enter key event, whether key down or key up.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.ui.input.key.KeyEvent

internal object EnterKeyFilter : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_ENTER
    }
}
