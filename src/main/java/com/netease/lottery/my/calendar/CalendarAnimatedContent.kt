/*
 * Lays out the top of the calendar screen as a vertical stack: a title bar wired to the back
 * callback, a 0.5 dp divider, then the weekday row built from the view model's calendar dates.
 */
package com.netease.lottery.my.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.netease.lotterynews.R

internal class CalendarAnimatedContent(
    private val onBackClick: () -> Unit,
    private val mVM: CalendarVM,
) {

    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // Children stack in call order from the top and align to the start edge; the bare Modifier
        // adds no size or padding.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 标题
            TitleBar(onBackClick = onBackClick)

            // 分割线
            Divider(
                thickness = 0.5.dp,
                color = colorResource(id = R.color.transverse_line)
            )

            // 日期，星期
            val calendarDateModelList = mVM.calendarDates
            WeekDayRow(weekdayList = calendarDateModelList)
        }
    }
}
