/*
 * Binds a list to a two-argument delete handler so it fits a single-model callback; the model
 * arrives at invoke time.
 */
package com.netease.lottery.message.main

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.model.MessageModel

/**
 * 卡片删除事件包装类
 */
class CardDeleteWithList(
    private val onCardDeleteClick: (SnapshotStateList<MessageModel>, MessageModel) -> Unit,
    private val list: SnapshotStateList<MessageModel>
) : (MessageModel) -> Unit {
    override fun invoke(it: MessageModel) {
        onCardDeleteClick(list, it)
    }
}
