/*
 * Renders one row of a comment list by position, drawing items[index] as a CommentItem whose tap
 * handler is a CommentOverlayOpener built from the item, overlay list, page state and callback.
 */
package com.netease.lottery.community.details

import com.netease.lottery.compose.ComposableContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.netease.lottery.model.CommentItemModel

class OverlayIndexedContent(
    private val items: List<CommentItemModel>,
    private val pageOverlay: SnapshotStateList<ComposableContent>,
    private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
    private val pageEvent: CommentListCallback
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Only index 0 gets a rounded corner. Every row, the last one included, keeps its divider
        // and a square bottom.
        when (val item = items[index]) {
            else ->
                CommentItem(
                    model = item,
                    isTopRoundedCorner = index == 0,
                    isBottomRoundedCorner = false,
                    isShowDivider = true,
                    onCardClick = CommentOverlayOpener(item, pageOverlay, pageState, pageEvent),
                )
        }
    }
}
