/*
 * Delete action for a card's popup menu: passes the model to the delete callback, then hides the
 * popup.
 */
package com.netease.lottery.message.main

import androidx.compose.runtime.MutableState
import com.netease.lottery.model.MessageModel

/**
 * 卡片删除操作
 */
class CardDeleteAction(
    private val onCardDeleteClick: (MessageModel) -> Unit,
    private val model: MessageModel,
    private val showPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onCardDeleteClick(model)
        // Runs after the callback, so the popup closes unless the callback throws.
        showPopup.value = false
    }
}
