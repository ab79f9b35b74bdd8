/*
 * Empty single-model callback; invoking it has no effect whatsoever.
 */
package com.netease.lottery.message.main

import com.netease.lottery.model.MessageModel

/**
 * 无操作处理(NoopCardClick3)
 */
object NoopCardClick3 : (MessageModel) -> Unit {
    override fun invoke(p1: MessageModel) {
    }
}
