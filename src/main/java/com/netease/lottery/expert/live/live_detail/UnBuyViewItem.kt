/*
 * Lazy-list item for a scheme that has not been bought: expert row, live info and matches, buy
 * tips only while live, then the buy view wired to onBuy.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.netease.lottery.model.SchemeDetailModel

class UnBuyViewItem(
    private val mData: SchemeDetailModel?,
    private val isLive: Boolean,
    private val onFollow: () -> Unit,
    private val onGoToExp: () -> Unit,
    private val pageState: LiveVM.PageState,
    private val onMatchClick: (Long) -> Unit,
    private val onBuy: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ExpertItem(
            mData?.expertData,
            isLive,
            onFollow,
            onGoToExp,
        )
        LiveInfo(pageState)
        MatchesInfo(mData, onMatchClick)
        // isLive controls the buy tips here and is also passed to the expert row above.
        if (isLive) {
            BuyTips(
                pageState = pageState
            )
        }
        buyView(mData, onBuy = onBuy)
    }
}
