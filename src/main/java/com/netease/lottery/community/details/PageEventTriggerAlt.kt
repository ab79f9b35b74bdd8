/*
 * When invoked, this function object calls onError on the given callback.
 */
package com.netease.lottery.community.details

class PageEventTriggerAlt(private val pageEvent: CommentListCallback) : () -> Unit {
    override fun invoke() {
        pageEvent.onError()
    }
}
