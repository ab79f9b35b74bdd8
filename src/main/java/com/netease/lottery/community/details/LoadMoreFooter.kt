/*
 * Draws a tappable footer row whose label follows pageState.insertLoadStatus and which asks
 * pageEvent to load more when tapped. The label and a down arrow share one tint and sit centred in
 * a 36dp row.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lotterynews.R

@Composable
fun LoadMoreFooter(pageState: CommunityDetailsPageVM.CommunityDetailsState, pageEvent: CommentListCallback) {
    // Padding comes before background and clickable, so the 10dp side margins are neither filled
    // with bg0 nor tappable.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(36.dp)
            .background(color = colorResource(R.color.bg0))
            .clickable {
                // The status is read at tap time. While it is Loading a tap does nothing, so
                // repeated taps cannot start a second load. CanLoad, Error and NoData all call
                // onStart.
                if (pageState.insertLoadStatus != LoadMoreStatus.Loading) {
                    pageEvent.onStart()
                }
            }
    ) {
        // This when has no else branch, so it must be exhaustive. LoadMoreStatus therefore has
        // exactly these four cases, and any new case would need a label here.
        Text(
            text = when (pageState.insertLoadStatus) {
                LoadMoreStatus.CanLoad -> {
                    "展开更多评论"
                }

                LoadMoreStatus.Loading -> {
                    "正在加载中…"
                }

                LoadMoreStatus.Error -> {
                    "网络异常，点击重试"
                }

                LoadMoreStatus.NoData -> {
                    "已经没有更多内容了~"
                }
            },
            color = colorResource(id = R.color.text_grey_blue1),
            fontSize = 12.sp
        )
        // The empty contentDescription marks the arrow as decorative, and its tint matches the
        // label colour.
        Image(
            painter = painterResource(id = R.mipmap.icon_down_arrow),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 6.dp)
                .size(width = 9.dp, height = 6.dp),
            colorFilter = ColorFilter.tint(
                colorResource(id = R.color.text_grey_blue1)
            ),
        )
    }
}
