/*
 * Copy action for a chat message: it runs onCopy, puts msg on the clipboard as plain text, then
 * hides the popup. If no ClipboardManager is available, nothing is copied but the popup still
 * closes.
 */
package com.netease.lottery.expert.live.live_detail.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.netease.ASMPrivacyUtil

/**
 * 复制消息内容 Action
 */
private class ChatMsgCopyAction(
    private val onCopy: () -> Unit,
    private val context: Context,
    private val msg: String,
    private val showPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onCopy()
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        clipboard?.let {
            val clip = ClipData.newPlainText("text", msg)
            // Before privacy consent, the clip goes through ASMPrivacyUtil instead of straight to
            // the system clipboard.
            if (ASMPrivacyUtil.isPrivacyNotAgreed()) ASMPrivacyUtil.setPrimaryClip(clip) else it.setPrimaryClip(clip)
        }
        showPopup.value = false
    }
}
