package com.netease.lottery.community.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.netease.lottery.model.CommentItemModel

class CommentIndexedContent(
    private val items: List<CommentItemModel>,
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val list: SnapshotStateList<ICommunityDetailsItem>,
    private val pageOverlay: SnapshotStateList<ICommunityDetailsItem>,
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
                    // only the first item when the comment list above it is empty
                    isFirstItem = index == 0 && pageState.commentList.isEmpty(),
                    isLastItem = index == list.size - 1,
                    showBottomLine = index != list.size - 1,
                    onClick = CommentOverlayClick(item, pageOverlay, pageState, pageEvent),
                )
        }
    }
}
