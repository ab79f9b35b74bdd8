/*
 * Click action for the input area that only forwards to onInput.
 */
package com.netease.lottery.expert.live.live_detail.view

/**
 * 输入区域点击
 */
private class InputClickAction(private val onInput: () -> Unit) : () -> Unit {
    override fun invoke() {
        onInput()
    }
}
