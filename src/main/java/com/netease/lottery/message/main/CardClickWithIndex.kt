/*
 * Binds a list and a fixed index to a three-argument card click handler, so it fits where a
 * single-model callback is expected.
 */
package com.netease.lottery.message.main

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.model.MessageModel

/**
 * 卡片点击事件包装类
 */
class CardClickWithIndex(
    private val onCardClick: (SnapshotStateList<MessageModel>, Int, MessageModel) -> Unit,
    private val list: SnapshotStateList<MessageModel>,
    private val index: Int
) : (MessageModel) -> Unit {
    override fun invoke(it: MessageModel) {
        // The index is the one captured at construction; it is not looked up from the model.
        onCardClick(list, index, it)
    }
}
