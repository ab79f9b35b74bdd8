/*
 * Compose UI for a calendar page. CalendarScreen collects two state flows from CalendarVM, asks it
 * once to load data, and then shows a loading message, an empty message, or one row per
 * CalendarDateModel. MonthDateRow draws each row from that model's dayList as equal-width cells.
 * The weekday header is emitted only together with the first row, so it never appears without rows
 * under it.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.CalendarDateModel
import com.netease.lottery.model.CalendarDayModel
import com.netease.lotterynews.R

@Composable
fun CalendarScreen(vm: CalendarVM,onBackClick: () -> Unit) {
    // calendarList may emit null. The code handles that through isNullOrEmpty and the safe call on
    // forEachIndexed, so null never reaches MonthDateRow.
    val calendarList by vm.calendarList.collectAsState()
    val isLoading by vm.isLoading.collectAsState()
    
    // 触发数据加载
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs only when the screen enters composition, not on every
        // recomposition. Leaving and re-entering composition starts it again.
        vm.getCalendarData()
    }
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bg)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title bar sits outside the state branches, so the back action stays reachable while
        // loading and when there is no data.
        TitleBar(onBackClick)
        
        // A loading text shows only while nothing is on screen yet. A reload with existing rows
        // keeps the old list visible. Null and empty lists are treated the same. The weekday
        // header shows the view model's dates, as the calendar page's header does.
        if (isLoading && calendarList.isNullOrEmpty()) {
            // 加载中状态
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "加载中...",
                    fontSize = 14.sp,
                    color = colorResource(R.color.text4)
                )
            }
        } else if (calendarList.isNullOrEmpty()) {
            // 空状态
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "暂无日历数据",
                    fontSize = 14.sp,
                    color = colorResource(R.color.text4)
                )
            }
        } else {
            // 显示日历列表
            calendarList?.forEachIndexed { index, dateModel ->
                if (index == 0) {
                    // 显示星期标题
                    WeekDayRow(vm.calendarDates)
                }
                // 继续显示所有行
                MonthDateRow(dateModel.dayList)
            }
        }
    }
}

/**
 * Draws one row of days with no internal state. Each cell takes weight(1f) of the width left after
 * the 10dp side padding, so a 7-day list gives seven equal cells and a 5-day list gives five wider
 * ones.
 */
@Composable
fun MonthDateRow(
    daysList: List<CalendarDayModel>
) {
    // Padding comes before background, so the card color fills only the inset area. The 3dp above
    // and below each row shows the screen background as a gap between rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(10.dp, 3.dp, 10.dp, 3.dp)
            .background(colorResource(R.color.card_bg1)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // An empty dayList still yields a row 6dp tall from the outer padding, but it has no
        // cells.
        daysList.forEach { day ->
            Column(
                modifier = Modifier
                    .padding(0.dp, 11.dp, 0.dp, 9.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null day renders as an empty string rather than being skipped, so the cell
                // keeps its slot and height.
                Text(
                    day.day ?: "",
                    color = colorResource(id = R.color.text1),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontFamily = FontFamily.SansSerif
                )
                // This reads as (qxw ?: 0) > 0, so a null qxw counts as zero. For example, qxw = 2
                // shows the red 清单 label, while null or 0 shows an empty Text that still keeps the
                // two-line cell layout aligned across the row.
                Text(
                    if (day.qxw ?: 0 > 0) "清单" else "",
                    color = colorResource(id = R.color.red),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }
    }
}
