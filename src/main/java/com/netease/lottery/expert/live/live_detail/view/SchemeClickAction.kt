/*
 * Click action for a scheme that only forwards to onScheme.
 */
package com.netease.lottery.expert.live.live_detail.view

/**
 * 方案点击
 */
private class SchemeClickAction(private val onScheme: () -> Unit) : () -> Unit {
    override fun invoke() {
        onScheme()
    }
}
