package com.netease.lottery.my.calendar

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.ErrorPage
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.compose.hcStatusBarsPadding
import com.netease.lottery.model.ExpertInfo
import com.netease.lotterynews.R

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
    val state = rememberLazyListState()
    // derivedStateOf makes this recompose only when the boolean flips, not on every scroll offset
    // change. The header shows only while item 0 is the first visible item.
    val isShowTop = remember { derivedStateOf { state.firstVisibleItemIndex == 0 } }
    BasePage {
        // Modifier order matters here. card_bg2 is drawn before the status bar padding, so it
        // fills the status bar area. bg0 comes after the padding and covers only the content below
        // it.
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
                ErrorPage(onClick = CalendarDismissClick(mVM))
            }else{
                // ListPage must get the same state that feeds isShowTop. A separate list state
                // would leave the header visible whatever the list scrolls to.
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
