/*
 * Wraps a no-argument expand callback as a function object, forwarding each call unchanged.
 */
package com.netease.lottery.message.main

/**
 * 展开点击事件处理
 */
class ExpandClickAction(
    private val onExpandClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onExpandClick()
    }
}
