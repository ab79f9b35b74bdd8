package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.ComposeLocals
import com.netease.lottery.expert.live.live_detail.view.LiveMatchInfoBottomDialog
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lotterynews.R

@Composable
fun BoughtView(
    pageState: LiveVM.PageState,
    onFollow: () -> Unit,
    onGoToExp: () -> Unit,
    onMatchClick: (id: Long) -> Unit
) {
    val mData = pageState.mLiveInfoData
    LazyColumn(
        Modifier
            .fillMaxHeight(0.9f)
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole page is one item, so it scrolls as a single block within 90% of the height.
        item {
            BoughtItemContent(mData, onFollow, onGoToExp, pageState, onMatchClick)(this)
        }
    }
}


@Composable
fun BtnBuy(mData: SchemeDetailModel?, onBuy: () -> Unit) {
    Row(
        Modifier
            .size(150.dp, 44.dp)
            .clip(RoundedCornerShape(31.dp))
            .background(colorResource(id = R.color.main_red))
            .clickable { onBuy() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing model shows a price of 0 rather than failing, so the label always renders.
        Text(text = "支付${mData?.price ?: 0}红豆", color = colorResource(id = R.color.text5), fontSize = 16.sp)
    }
}


@Composable
fun BtnCheckScheme(mData: SchemeDetailModel?) {
    // The sheet state is read from the composition, so this button only opens a sheet where an
    // ancestor provides that state.
    val bottomSheetState = ComposeLocals.localModalBottomSheetState.current
    Row(
        Modifier
            .size(150.dp, 44.dp)
            .border(1.dp, Color(0xFFD8D8D8), shape = RoundedCornerShape(31.dp))
            .padding(start = 10.dp, top = 3.5.dp, end = 10.dp, bottom = 5.dp)
            .clickable {
                // With no scheme data the tap does nothing, so no empty bottom sheet is ever
                // opened.
                if (mData != null) {
                    bottomSheetState.show(
                        LiveMatchInfoBottomDialog(mData)
                    )
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "查看推荐方案",
            color = colorResource(id = R.color._ffffff),
            fontSize = 16.sp
        )
    }
}
