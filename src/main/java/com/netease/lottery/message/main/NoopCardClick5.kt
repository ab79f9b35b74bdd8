/*
 * Single-model callback that does nothing with the given model.
 */
package com.netease.lottery.message.main

import com.netease.lottery.model.MessageModel

/**
 * 无操作处理(NoopCardClick5)
 */
object NoopCardClick5 : (MessageModel) -> Unit {
    override fun invoke(p1: MessageModel) {
    }
}
