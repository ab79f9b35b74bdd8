/*
 * Shows the calendar list and a "more matches" button. ListPage wraps a LazyColumn in a
 * pull-to-refresh layout driven by the view model's refreshing flag, and lets CalendarListContent
 * fill the column using the caller's click callbacks. LoadMoreMatches draws a pill-shaped button
 * whose label shows the count from getFollowMatchCount. A click records a tracker event, then
 * passes the current followed-match list to transferFollowMatches.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.refreshlayout.PullRefreshLayout
import com.netease.lottery.model.ExpertInfo
import com.netease.lotterynews.R

@Composable
fun ListPage(
    mVM: CalendarVM, mLazyListState: LazyListState,
    onMatchInfoClick: (matchId: Long) -> Unit,
    onMatchListClick: () -> Unit,
    onExpertListClick: () -> Unit,
    onExpertInfoClick: (Expert: ExpertInfo) -> Unit,
    onNativeJumpClick: (guideUrl: String, applyType: Int) -> Unit,

    ) {
    // The indicator follows uiState.refreshing, and a pull is tracked before refresh(true) is
    // requested.
    PullRefreshLayout(
        mVM.uiState.refreshing,
        onRefresh = {
            MineRemindTracker.trackPullRefresh()
            mVM.refresh(true)
        },
    ) {
        // The caller passes in the list state, so it owns the scroll position and can keep it
        // across recomposition or move it from outside.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = mLazyListState) {
            // CalendarListContent returns a function that is called here with the LazyListScope as
            // its receiver, so the items it adds land in this column; the literal 0 is passed by
            // position between onMatchListClick and onExpertListClick.
            CalendarListContent(
                mVM, onMatchInfoClick,
                onMatchListClick,
                0,
                onExpertListClick,
                onExpertInfoClick,
                onNativeJumpClick
            ).invoke(this)
        }
    }
}

//更多关注比赛
@Composable
fun LoadMoreMatches(mVM: CalendarVM) {
    // The full-width box centres the pill horizontally, and the top padding leaves a 10dp gap
    // above it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Clipping comes before the background so the fill takes the rounded shape; a 14dp radius
        // is half of the 28dp height, which gives fully round ends.
        Row(
            modifier = Modifier
                .height(28.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(colorResource(R.color.card_bg2))
                .padding(start = 11.dp, top = 5.dp, end = 11.dp, bottom = 6.dp)
                .clickable {
                    MineRemindTracker.trackExpandMatchClick()
                    // If calendarInfo or followMatch is null, the safe calls pass null to
                    // transferFollowMatches.
                    val appointment = mVM.calendarInfo.value
                    mVM.transferFollowMatches(appointment?.followMatch?.followMatchList)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "更多比赛(${mVM.getFollowMatchCount()})", color = colorResource(id = R.color.text4), fontSize = 12.sp)
            // The padding sits inside the 12dp size, leaving about 10dp by 9dp to draw in;
            // ContentScale.Inside only scales the arrow down to fit that space.
            Image(
                painter = painterResource(R.mipmap.home_down_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(12.dp)
                    .padding(start = 2.dp, top = 3.dp, end = 0.dp, bottom = 0.dp),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.text4))
            )
        }
    }
}
