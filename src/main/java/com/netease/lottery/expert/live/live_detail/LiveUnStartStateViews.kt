/*
 * Builds three Compose views for a live detail screen: a purchase area, a close icon row and an
 * end-of-live panel. None of them holds state; each reads what it is given and forwards taps to
 * the callbacks passed in. Only `endView` reads `LiveVM.PageState`, and it hands both the live
 * info and the page state to its header item.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lotterynews.R

@Composable
fun buyView(
    model: SchemeDetailModel?,
    onBuy: () -> Unit
) {
    // SpaceBetween puts the button group at the top and the payment note at the bottom of the full
    // height, below a 30dp top gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 30.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BtnBuy(model, onBuy)
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = "${model?.viewCount ?: 0}人感兴趣",
                color = Color(0x99FFFFFF),
                fontSize = 12.sp
            )
        }

        Text(
            modifier = Modifier.padding(top = 60.dp),
            text = "支付成功后可查看专家推荐结果",
            color = Color(0x66FFFFFF),
            fontSize = 12.sp
        )
    }
}

@Composable
fun closeView(
    onClose: () -> Unit
) {
    // Arrangement.End pushes the single close icon to the right edge of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .hcStatusBarsPadding(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_live_close),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 10.dp, end = 20.dp)
                .clickable {
                    onClose()
                },
            alignment = Alignment.BottomEnd
        )
    }
}

@Composable
fun endView(
    pageState: LiveVM.PageState,
    onFollow: () -> Unit,
    onGoToExp: () -> Unit,
) {
    val mLiveInfoData = pageState.mLiveInfoData
    // Fixed 450dp height; SpaceBetween spreads the two items apart when they are shorter than
    // that.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .height(450.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // `EndViewHeaderItem(...)` returns a value that is then called with the current item
            // scope as its argument.
            EndViewHeaderItem(mLiveInfoData, onFollow, onGoToExp, pageState)(this)
        }
        item {
            EndViewButtonItem(mLiveInfoData)(this)
        }
    }
}
