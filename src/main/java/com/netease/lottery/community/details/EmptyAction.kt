/*
 * Shared no-op click action; invoking it changes nothing.
 */
package com.netease.lottery.community.details

internal object EmptyAction : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }

}
