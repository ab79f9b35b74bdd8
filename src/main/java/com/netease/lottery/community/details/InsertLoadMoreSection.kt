/*
 * Renders a tappable "expand more comments" bar inside the comment list. A tap records a tracking
 * event and launches the overlay's insert-list load in the given scope. The label is chosen from
 * pageState.insertLoadStatus, so it follows that status as it changes during and after the load.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lotterynews.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InsertLoadMoreSection(
    private val overlay: CommentOverlay,
    private val scope: CoroutineScope,
    private val pageState: CommentOverlay.PageState2
) {

    @Composable
    operator fun invoke(item: LazyItemScope) = item.run {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(36.dp)
                .background(colorResource(R.color.bg0))
                .clickable {
                    // The tracking event is sent on every tap, before the load starts, whatever
                    // the current status.
                    CommunityTracker.expandComments("comment_detail", overlay.rootId)
                    // Loading runs in the coroutine scope so the click handler returns at once.
                    // The bar stays clickable in every status, so whether a tap during Loading or
                    // NoData does anything is up to loadInsertListOf.
                    scope.launch { overlay.loadInsertListOf() }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The when has no else branch, so it must cover every LoadMoreStatus value. Adding a
            // value makes this fail to compile until that value gets a label.
            val text = when (pageState.insertLoadStatus) {
                LoadMoreStatus.CanLoad -> "展开更多评论"
                LoadMoreStatus.Loading -> "正在加载中…"
                // In the Error state, tapping the bar again goes through the same click path,
                // which works as the retry.
                LoadMoreStatus.Error -> "网络异常，点击重试"
                LoadMoreStatus.NoData -> "已经没有更多内容了~"
            }

            Text(
                text = text,
                color = colorResource(R.color.text_grey_blue1),
                fontSize = 12.sp,
            )

            // The arrow is tinted with the text's color, so both change together.
            Image(
                painter = painterResource(id = R.mipmap.icon_down_arrow),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(width = 9.dp, height = 6.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.text_grey_blue1))
            )
        }
    }
}
