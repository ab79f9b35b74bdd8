/*
 * Callback taking an Int that does nothing when invoked.
 */
package com.netease.lottery.message.main

/**
 * 无操作处理(NoopIndexAction2)
 */
object NoopIndexAction2 : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
