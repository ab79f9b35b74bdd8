/*
 * Two-argument callback that ignores list and model; same type as the handler CardDeleteWithList
 * wraps.
 */
package com.netease.lottery.message.main

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.model.MessageModel

/**
 * 无操作处理(NoopListModelAction1)
 */
object NoopListModelAction1 : (SnapshotStateList<MessageModel>, MessageModel) -> Unit {
    override fun invoke(p1: SnapshotStateList<MessageModel>, p2: MessageModel) {
    }
}
