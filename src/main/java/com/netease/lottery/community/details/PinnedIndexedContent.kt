package com.netease.lottery.community.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.netease.lottery.model.CommentItemModel

class PinnedIndexedContent(
    private val items: List<CommentItemModel>,
    private val list: SnapshotStateList<ICommunityDetailsItem>,
    private val pageOverlay: SnapshotStateList<ICommunityDetailsItem>,
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val pageEvent: CommentListCallback
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (val item = items[index]) {
            else ->
                CommentItem(
                    item = item,
                    isFirstItem = index == 0,
                    isLastItem = index == list.size - 1,
                    showBottomLine = index != list.size - 1,
                    onClick = CommentOverlayTap(item, pageOverlay, pageState, pageEvent),
                )
        }
    }
}
