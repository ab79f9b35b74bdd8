/*
 * Renders a list footer that shows the load-more status as small grey centred text and asks the
 * caller to load more. With status CanLoad it calls loadMore once automatically; a tap calls it
 * again only in CanLoad or Error, and the tap shows no ripple.
 */
package com.netease.lottery.compose.refreshlayout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.LoadMoreStatus

@Composable
fun LoadMore(mLoadMore: LoadMoreStatus,loadMore:()->Unit){
    if(mLoadMore == LoadMoreStatus.CanLoad){
        // Keyed on Unit, the effect runs once each time this branch enters composition, not on
        // every recomposition. A CanLoad to Loading to CanLoad cycle removes the branch and adds
        // it back, so the effect fires again.
        LaunchedEffect(key1 = Unit) {
            loadMore()
        }
    }
    val mSource = remember {
        MutableInteractionSource()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = mSource,
                indication = null
            ) {
                // Taps during Loading or NoData do nothing.
                if(mLoadMore == LoadMoreStatus.CanLoad || mLoadMore == LoadMoreStatus.Error){
                    loadMore()
                }
            }
            .padding(30.dp),
            contentAlignment = Alignment.Center
    ) {
        Text(
            text = when(mLoadMore){
                LoadMoreStatus.CanLoad->"点击加载"
                LoadMoreStatus.Loading->"正在加载中…"
                LoadMoreStatus.NoData->"已经没有更多内容了~"
                LoadMoreStatus.Error->"网络异常，点击重试"
            },
            color = Color(0xFF999999),
            fontSize = 12.sp,
        )
    }
}
