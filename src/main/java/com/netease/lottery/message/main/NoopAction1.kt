/*
 * Empty no-argument callback; invoking it has no effect at all.
 */
package com.netease.lottery.message.main

/**
 * 无操作处理(NoopAction1)
 */
object NoopAction1 : () -> Unit {
    override fun invoke() {
    }
}
