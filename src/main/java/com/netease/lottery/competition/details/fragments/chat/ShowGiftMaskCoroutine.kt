/*
 * Stores true under a fixed DataStore key; it suspends, so callers need a coroutine.
 */
package com.netease.lottery.competition.details.fragments.chat

import com.netease.lottery.util.DataStoreUtils

private val isGiftDialogShowKey = "is_gift_tips_dialog_show_v12.5.0"
suspend fun showGiftMask() {
    DataStoreUtils.saveValueSuspend(isGiftDialogShowKey, true)
}
