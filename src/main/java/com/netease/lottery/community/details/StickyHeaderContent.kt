package com.netease.lottery.community.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.CommentItemModel
import com.netease.lotterynews.R

internal class StickyHeaderContent(private val firstVisibleItemIndex: State<Int>,
                                   private val list: SnapshotStateList<CommentItemModel>,
                                   private val pageState: CommunityDetailsPageVM.CommunityDetailsState,
                                   private val pageEvent: CommentListCallback) {

    @Composable
    operator fun invoke(headerScope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background is bg0 while the list is at the top (index 0) and white once
            // scrolled. The no-op clickable makes taps on the row land here and do nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(
                            id = if (firstVisibleItemIndex.value < 1) R.color.bg0 else com.netease.loginapi.R.color.white
                        )
                    )
                    .padding(top = 25.dp, bottom = 16.dp)
                    .clickable {
                        //do nothing
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the current list.size, e.g. "热门评论12" for 12 comments. Reading the snapshot
                // list makes the text update when its size changes.
                Text(
                    text = "热门评论${list.size}",
                    modifier = Modifier
                        .padding(start = 22.dp)
                        .clickable {
                            // This does the same as turning the landlord-only filter off (hasMore
                            // = false, then reload), but logs no tracking event.
                            pageState.hasMore = false
                            pageEvent.onLoadMore(true)
                        },
                    color = colorResource(id = R.color.text1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The divider appears under the same condition that switches the row to white, so the
            // two change together while scrolling.
            if (firstVisibleItemIndex.value >= 1) Divider(
                color = colorResource(id = R.color.transverse_line),
                thickness = Dp.Hairline
            )
        }
    }
}
