/*
 * A shared no-op callback for places that require a click action.
 */
package com.netease.lottery.community.tab

/**
 * 空操作
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
