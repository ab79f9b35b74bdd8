/*
 * Three-argument callback that ignores its list, index and model; same type as the handler
 * CardClickWithIndex wraps.
 */
package com.netease.lottery.message.main

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.netease.lottery.model.MessageModel

/**
 * 无操作处理(NoopListIndexModelAction1)
 */
object NoopListIndexModelAction1 : (SnapshotStateList<MessageModel>, Int, MessageModel) -> Unit {
    override fun invoke(p1: SnapshotStateList<MessageModel>, p2: Int, p3: MessageModel) {
    }
}
