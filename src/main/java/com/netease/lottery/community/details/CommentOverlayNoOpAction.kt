package com.netease.lottery.community.details

/** Action that does nothing. */
internal object CommentOverlayNoOpAction : Function0<Unit> {
    /**
     * One shared instance, usable wherever a Function0 callback is expected.
     */
    override fun invoke() = Unit
}
