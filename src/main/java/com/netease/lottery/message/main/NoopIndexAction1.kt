/*
 * Int callback with an empty body; the index is ignored.
 */
package com.netease.lottery.message.main

/**
 * 无操作处理(NoopIndexAction1)
 */
object NoopIndexAction1 : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
