/*
 * A shared no-op action for any caller that needs a () -> Unit.
 */
package com.netease.lottery.normal

object EmptyAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
