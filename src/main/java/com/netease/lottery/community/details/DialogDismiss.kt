/*
 * Hides the gift dialog by clearing the shown flag on GiftOverlay.
 */
package com.netease.lottery.community.details

/**
 * 作用：关闭当前 Dialog。
 */
class DialogDismiss(private val overlay: GiftOverlay) : () -> Unit {
    override fun invoke() {
        overlay.isDialogShown = false
    }
}
