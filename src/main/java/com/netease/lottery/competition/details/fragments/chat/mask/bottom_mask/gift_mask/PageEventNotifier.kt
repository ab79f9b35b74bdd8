/*
 * A no-argument function that calls onAction on the stored gift callback each time it is invoked.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

internal class PageEventNotifier(
    private val pageEventListener: GiftCallback
) : Function0<Unit> {
    override fun invoke() {
        pageEventListener.onAction()
    }
}
