/*
 * Builds the Compose UI for the "我的清单" calendar screen: a card for days with no followed match, a
 * title bar with a back button, a row of weekday labels, and the screen root that stacks the
 * header, the date row and the content area. CalendarCompose creates one LazyListState, hands it
 * to ListPage, and reads it to decide whether the animated header shows, so scrolling the list
 * hides or reveals the header. Data comes from the CalendarVM: calendarDates feeds the sticky date
 * row, and uiState.pageStatus chooses between the error page and the list. Click callbacks are
 * passed down from the caller; the empty-day card sends clicks to MineRemindTracker before calling
 * them.
 */
package com.netease.lottery.my.calendar

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.model.CalendarDateModel
import com.netease.lottery.model.ExpertInfo
import com.netease.lottery.model.FollowMatch
import com.netease.lotterynews.R

/**
 * Draws a fixed 137dp rounded card with a message and a "去看看" button. The team row appears only
 * when match carries recommendMatchInfo. When match is null, or has no recommendation, the card
 * shows just the message and the button, and the button opens the match list.
 */
@Composable
fun MatchEmptyView(match:FollowMatch?, onMatchInfoClick: (Long) -> Unit, onMatchListClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, top = 12.dp, bottom = 12.dp)
            .fillMaxWidth()
            .height(137.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.card_bg2)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "当日暂无您关注的比赛",
                modifier = Modifier,
                color = colorResource(id = R.color.text1),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center
            )
            // Inside this let, `it` is the non-null recommendation, so match itself is known to be
            // non-null in the row below. A missing team, name or icon falls back to an empty
            // string instead of failing.
            match?.recommendMatchInfo?.let {
                Row(
                    modifier = Modifier.padding(top = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 54dp width, one line and ellipsis keep a long team name from
                    // pushing the icons, "VS" and count text out of the row. The guest name below
                    // uses the same settings.
                    Text(
                        text = it.homeTeam?.teamName ?: "",
                        modifier = Modifier.width(54.dp),
                        color = colorResource(id = R.color.text3),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Home team icon: an 18dp clipped image with a 1dp text5 outline, loaded from
                    // the team's icon URL.
                    CoilImage(
                        modifier = Modifier
                            .padding(start = 5.dp, end = 5.dp)
                            .size(18.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .border(
                                BorderStroke(1.dp, colorResource(id = R.color.text5)),
                                RoundedCornerShape(10.dp)
                            ),
                        url = it.homeTeam?.teamIcon ?: "",
                        contentDescription = ""
                    )
                    Text(
                        text = "VS",
                        modifier = Modifier,
                        color = colorResource(id = R.color.text2),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.oswald_medium)),
                        textAlign = TextAlign.Center
                    )
                    CoilImage(
                        modifier = Modifier
                            .padding(start = 5.dp, end = 5.dp)
                            .size(18.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .border(
                                BorderStroke(1.dp, colorResource(id = R.color.text5)),
                                RoundedCornerShape(10.dp)
                            ),
                        url = it.guestTeam?.teamIcon ?: "",
                        contentDescription = ""
                    )
                    Text(
                        text = it.guestTeam?.teamName ?: "",
                        modifier = Modifier.width(54.dp),
                        color = colorResource(id = R.color.text3),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The count is joined into the sentence by string concatenation. For example,
                    // a recommendMatchCount of 3 gives "等3场比赛正在进行中".
                    Text(
                        text = "等"+match.recommendMatchCount+"场比赛正在进行中",
                        modifier = Modifier.padding(start = 6.dp),
                        color = colorResource(id = R.color.text3),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Clip and border come before the inner padding, so the 20dp pill outline surrounds
            // the 12dp horizontal and 6dp vertical inset around the label and arrow.
            Row(
                modifier = Modifier
                    .padding(top = 13.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .border(
                        BorderStroke(1.dp,  colorResource(id = R.color.vertical_line)),
                        RoundedCornerShape(20.dp)
                    )
                    .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp).clickable {
                        // A recommended match without an id does nothing; no recommendation opens the match list
                        if (match?.recommendMatchInfo != null) {
                            // The id is converted to Long once, so the tracker and the callback
                            // get the same value.
                            match.recommendMatchInfo?.matchInfoId?.apply {
                                val matchInfoId = this.toLong()
                                MineRemindTracker.trackRecommendMatchClick(matchInfoId)
                                onMatchInfoClick(matchInfoId)
                            }
                        } else {
                            // The tracking call runs before navigation, so the click is recorded
                            // even if the callback leaves the screen.
                            MineRemindTracker.trackOpenMatchList()
                            onMatchListClick()
                        } },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "去看看",
                    color = colorResource(id = R.color.text4),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                // The arrow is tinted with the same text4 color as the "去看看" label, so the button
                // reads as one color.
                Image(
                    painterResource(id = R.mipmap.arrow2),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 5.dp),
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.text4))
                )
            }

        }

    }
}

/**
 * A 44dp bar that overlays a back icon and a title in one Box. The default onBackClick does
 * nothing, so callers that pass nothing get an inert icon.
 */
@Composable
fun TitleBar(onBackClick: () -> Unit = {}) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(Dp(44f))
                .background(colorResource(R.color.card_bg2))
        ,
        contentAlignment = Alignment.CenterStart
    ) {
        // The 44dp box minus 14dp padding on each side leaves 16dp for the drawable.
        // ContentScale.Inside only shrinks it to fit and never enlarges it.
        Image(
            painter = painterResource(R.drawable.back_no_1),
            contentDescription = "",
            modifier =
                Modifier
                    .size(44.dp)
                    .padding(14.dp)
                    .clickable(onClick = { onBackClick.invoke() }),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(colorResource(R.color.text3))
        )
        // The title fills the whole bar width, so TextAlign.Center centers it across the full bar,
        // not just the space to the right of the back icon.
        Text(
            text = "我的清单",
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.text1),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight(600)
        )
    }
}

/**
 * Gives each CalendarDateModel one equal-width label, in list order. An empty list gives an empty
 * 24.5dp row, and a null dayOfWeek gives a blank cell that still takes its share of the width.
 */
@Composable
fun WeekDayRow(weekdayList: List<CalendarDateModel>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dp(24.5f))
            .background(colorResource(R.color.card_bg2))
            .padding(horizontal = 10.dp, vertical = 3.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // weight(1f) splits the width equally. With seven entries, each label gets one seventh of
        // the width left after the 10dp side padding.
        weekdayList.forEach { item ->
            Text(
                item.dayOfWeek ?: "",
                color = colorResource(id = R.color.text4),
                fontSize = 11.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                textAlign = TextAlign.Center
            )
        }
    }
}

/*
 * Calendar screen: a base page with an animated header, a divider, the sticky
 * date row, and either an error page or the list page.
 */
@SuppressLint("KtWarning")
@Composable
fun CalendarCompose(
    mVM : CalendarVM,
    onBackClick: () -> Unit,
    onMatchInfoClick: (Long) -> Unit,
    onMatchListClick: () -> Unit,
    onExpertListClick: () -> Unit,
    onExpertInfoClick :(ExpertInfo) -> Unit,
    onNativeJumpClick: (String, Int) -> Unit
){
    // The list state is created here, not inside ListPage, so this function can read the scroll
    // position and pass the same instance down.
    val state = rememberLazyListState()
    // Wrapping the check in derivedStateOf inside remember means readers recompose only when the
    // boolean flips, not on every scroll offset change. The header counts as visible only while
    // item index 0 is the first visible item.
    val isShowTop = remember { derivedStateOf { state.firstVisibleItemIndex == 0 } }
    BasePage {
        // The first background fills the status-bar inset with card_bg2. The bg0 background after
        // hcStatusBarsPadding covers only the content area below the inset.
        Column (modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.card_bg2))
            .hcStatusBarsPadding()
            .background(color = colorResource(id = R.color.bg0))){
            //动画
            AnimatedVisibility(
                visible = isShowTop.value,
                enter = expandVertically()
                    .plus(slideInVertically())
                    .plus(expandIn()),
                exit = shrinkVertically()
                    .plus(slideOutVertically())
                    .plus(shrinkOut())
            ) {
                // The content returned by CalendarAnimatedContent is invoked with this
                // AnimatedVisibility scope as its receiver. It appears and disappears through the
                // combined expand, slide and shrink transitions.
                CalendarAnimatedContent(onBackClick, mVM).invoke(this)
            }

            //分割线
            Divider(
                thickness = 0.5.dp,
                color = colorResource(id = R.color.transverse_line))
            //4.星期一 - 星期日
            DateStickyRow(mVM.calendarDates, mVM)
            //5.内容
            if(mVM.uiState.pageStatus == PageStatus.Error){
                // The error page's click handler is whatever CalendarDismissClick builds from the
                // view model.
                ErrorPage(onClick = CalendarDismissClick(mVM))
            }else{
                // ListPage gets the same LazyListState that isShowTop reads, so scrolling it past
                // the first item collapses the header above.
                ListPage(
                    mVM,
                    state,
                    onMatchInfoClick,
                    onMatchListClick,
                    onExpertListClick,
                    onExpertInfoClick,
                    onNativeJumpClick
                )
            }
        }
    }
}
