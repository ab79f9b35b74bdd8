/*
 * Builds the buttons and tip text for the live room's screens before and after purchase, as
 * Compose functions that hold no state of their own. Callers pass in the follow status, LiveVM's
 * page state and the scheme model. Taps on the exit, follow and buy buttons go back to the caller
 * through lambdas. The scheme button instead opens a bottom sheet itself, using the sheet state
 * from LocalModalBottomSheetState. BoughtView passes its page state and callbacks straight on to
 * BoughtItemContent.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.LocalModalBottomSheetState
import com.netease.lottery.expert.live.live_detail.view.LiveMatchInfoBottomDialog
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lotterynews.R

// Exit, follow and purchase-tip composables of the live room's unstarted screen.
@Composable
fun BtnExit(onExit: () -> Unit) {
    // The 200 dp top padding sits outside the fixed 150 by 44 size, so it moves the button down
    // rather than shrinking it. Because clickable comes after the inner padding, only the area
    // inside that padding reacts to taps.
    Row(
        modifier = Modifier
            .padding(top = 200.dp)
            .size(width = 150.dp, height = 44.dp)
            .border(
                width = 1.dp,
                color = Color(0xFFD8D8D8),
                RoundedCornerShape(31.dp)
            )
            .padding(start = 10.dp, end = 10.dp, top = 3.5.dp, bottom = 5.dp)
            .clickable { onExit() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "退出直播间",
            color = colorResource(R.color._ffffff),
            fontSize = 16.sp,
        )
    }
}

@Composable
fun BtnFollow(isFollow: Boolean, onFollow: () -> Unit) {
    // When already followed, the stroke width drops to zero, so the stroke colour chosen below
    // only shows in the not-followed state.
    val strokeWidth = if (isFollow) {
        0.dp
    } else {
        0.5.dp
    }

    val strokeColor = if (isFollow) {
        Color(0x1AFFFFFF)
    } else {
        colorResource(id = R.color.main_red)
    }

    val bg = if (isFollow) {
        Color(0x1AFFFFFF)
    } else {
        Color(0x1AFF2222)
    }
    // Border and background share the same 14 dp corner shape, so the stroke traces the fill
    // exactly. As in BtnExit, clickable follows the inner padding, so taps on the padded margin
    // are not caught.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .border(
                width = strokeWidth,
                color = strokeColor,
                shape = RoundedCornerShape(14.dp)
            )
            .background(
                bg,
                RoundedCornerShape(14.dp)
            )
            .padding(start = 10.dp, end = 10.dp, top = 3.5.dp, bottom = 5.dp)
            .clickable { onFollow() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The follow icon appears only before following, so the followed chip shows plain text.
        if (!isFollow) {
            Image(
                modifier = Modifier
                    .padding(start = 0.dp, end = 1.dp, top = 1.dp, bottom = 0.dp)
                    .size(10.dp),
                painter = painterResource(id = R.mipmap.exp_person_follow_false),
                contentDescription = "",
            )
        }

        // Text and colour both switch on isFollow. For example, false gives main red text beside
        // the icon.
        Text(
            text = if (isFollow) "已关注" else "关注",
            color = colorResource(id = if (isFollow) R.color._999999 else R.color.main_red),
            fontSize = 12.sp,
        )
    }
}

@Composable
fun BuyTips(pageState: LiveVM.PageState) {
    // mLiveDuration is inserted using its own string form, so any formatting it carries appears
    // unchanged in the sentence.
    Text(
        text = "该直播最低保证30分钟，现已开播${pageState.mLiveDuration}，不保证剩余直播时间，您是否确认购买？",
        modifier = Modifier
            .padding(start = 6.dp, end = 6.dp, top = 24.dp, bottom = 0.dp),
        color = Color(0x66FFFFFF),
        fontSize = 14.sp,
    )
}

@Composable
fun BoughtView(
    pageState: LiveVM.PageState,
    onFollow: () -> Unit,
    onGoToExp: () -> Unit,
    onMatchClick: (id: Long) -> Unit
) {
    val mData = pageState.mLiveInfoData
    // fillMaxHeight(0.9f) limits the list to 90 percent of the height it is given.
    LazyColumn(
        Modifier
            .fillMaxHeight(0.9f)
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The whole bought layout is a single lazy item. BoughtItemContent returns a function,
        // which is called at once with this item's scope.
        item {
            BoughtItemContent(mData, onFollow, onGoToExp, pageState, onMatchClick)(this)
        }
    }
}


@Composable
fun BtnBuy(mData: SchemeDetailModel?, onBuy: () -> Unit) {
    // Here clip comes before background and clickable, so both the fill and the tap ripple are cut
    // to the 31 dp pill, and the whole 150 by 44 area responds to taps.
    Row(
        Modifier
            .size(150.dp, 44.dp)
            .clip(RoundedCornerShape(31.dp))
            .background(colorResource(id = R.color.main_red))
            .clickable { onBuy() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Either a null model or a null price shows the amount as 0.
        Text(text = "支付${mData?.price ?: 0}红豆", color = colorResource(id = R.color.text5), fontSize = 16.sp)
    }
}


@Composable
fun BtnCheckScheme(mData: SchemeDetailModel?) {
    // The sheet state is read during composition, and the click lambda below captures it.
    val bottomSheetState = LocalModalBottomSheetState.current
    Row(
        Modifier
            .size(150.dp, 44.dp)
            .border(1.dp, Color(0xFFD8D8D8), shape = RoundedCornerShape(31.dp))
            .padding(start = 10.dp, top = 3.5.dp, end = 10.dp, bottom = 5.dp)
            .clickable {
                // With no scheme model the tap does nothing. Otherwise the sheet opens with a
                // LiveMatchInfoBottomDialog built from the current mData.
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
