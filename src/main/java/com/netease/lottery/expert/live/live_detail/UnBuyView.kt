/*
 * Compose views for a live detail page. One shows a load-error message with a tap target that
 * calls onRefresh. The other lays out a single-item lazy list whose content comes from
 * UnBuyViewItem. Neither keeps state: data comes from the caller's pageState and flags, and every
 * user action goes back out through the passed lambdas.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

/**
 * 加载异常
 */
@Composable
fun PageErrorView(onRefresh: () -> Unit) {
    // The column only fills the width and wraps its height, so SpaceBetween leaves no extra gap
    // and the top paddings alone set the spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_live_error1),
            contentDescription = null
        )
        Text(
            text = "请刷新~",
            modifier = Modifier.padding(top = 10.dp),
            color = Color(0xFF999999),
            fontSize = 12.sp
        )
        // Modifier order matters here: the first padding is the 20dp gap above the outline, and
        // the second sits between the white outline and the label, so the tap region is the
        // label's area inside it.
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .border(1.dp, Color(0xFFFFFFFF), RoundedCornerShape(15.dp))
                .padding(start = 10.dp, end = 10.dp, top = 3.5.dp, bottom = 5.dp)
                .clickable {
                    // Each tap calls onRefresh again; nothing here blocks repeated taps.
                    onRefresh.invoke()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "点击刷新",
                color = colorResource(id = R.color._ffffff),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * 未购买
 */
@Composable
fun UnBuyView(
    pageState: LiveVM.PageState,
    isLive: Boolean,
    onFollow: () -> Unit,
    onBuy: () -> Unit,
    onGoToExp: () -> Unit,
    onMatchClick: (Long) -> Unit
) {
    // pageState is also passed whole below, so the item receives both this field and its parent.
    val mLiveInfoData = pageState.mLiveInfoData
    // The top 62dp is taken first and the list then fills 90% of the remaining height; the
    // horizontal padding comes after fillMaxWidth, so content is full width minus 36dp.
    LazyColumn(
        modifier = Modifier
            .padding(top = 62.dp)
            .fillMaxHeight(0.9f)
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list holds exactly one item, and the value UnBuyViewItem returns is then invoked
        // with this item's scope.
        item {
            // Arguments are passed by position in an order unlike this function's parameters, so
            // they must track UnBuyViewItem's own parameter order.
            UnBuyViewItem(
                mLiveInfoData,
                isLive,
                onFollow,
                onGoToExp,
                pageState,
                onMatchClick,
                onBuy
            )(this)
        }
    }
}
