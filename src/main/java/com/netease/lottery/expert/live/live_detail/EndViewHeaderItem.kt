/*
 * Lazy-list header item that stacks the expert row above the live info in a column, aligned to the
 * top and centred horizontally.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.netease.lottery.model.SchemeDetailModel

class EndViewHeaderItem(
    private val mData: SchemeDetailModel?,
    private val onFollow: () -> Unit,
    private val onGoToExp: () -> Unit,
    private val pageState: LiveVM.PageState
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Expert data is null when mData is null; a fixed false goes where UnBuyViewItem
            // passes its isLive value.
            ExpertItem(
                mData?.expertData,
                false,
                onFollow,
                onGoToExp
            )
            LiveInfo(pageState)
        }
    }
}
