/*
 * Copy action for a card's popup menu: reports the copy to the callback, puts the model's clip
 * data on the clipboard, then closes the popup.
 */
package com.netease.lottery.message.main

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import com.netease.ASMPrivacyUtil
import com.netease.lottery.model.MessageModel

/**
 * 卡片复制操作
 */
class CardCopyAction(
    private val onCardCopyClick: (MessageModel) -> Unit,
    private val model: MessageModel,
    private val context: Context,
    private val showPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The callback runs first, so it fires even when no clipboard is available.
        onCardCopyClick(model)
        // The as? cast yields null when the service is not a ClipboardManager; copying is then
        // skipped but the popup still closes.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            val data = buildCopyClipData(model)
            // While privacy is not agreed, the clip goes through ASMPrivacyUtil instead of the
            // system clipboard.
            if (ASMPrivacyUtil.isPrivacyNotAgreed()) {
                ASMPrivacyUtil.setPrimaryClip(data)
            } else {
                clipboard.setPrimaryClip(data)
            }
        }
        showPopup.value = false
    }
}
