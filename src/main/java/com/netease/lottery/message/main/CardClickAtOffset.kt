/*
 * Adapts an offset callback to a card click: the offset is ignored and the bound model is passed
 * on.
 */
package com.netease.lottery.message.main

import androidx.compose.ui.geometry.Offset
import com.netease.lottery.model.MessageModel

/**
 * 带偏移量的卡片点击处理
 */
class CardClickAtOffset(
    private val onCardClick: (MessageModel) -> Unit,
    private val model: MessageModel
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onCardClick(model)
    }
}
