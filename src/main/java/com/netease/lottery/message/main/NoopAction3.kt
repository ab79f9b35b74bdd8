/*
 * Empty no-argument callback object; each invocation simply returns without effect.
 */
package com.netease.lottery.message.main

/**
 * 无操作处理(NoopAction3)
 */
object NoopAction3 : () -> Unit {
    override fun invoke() {
    }
}
