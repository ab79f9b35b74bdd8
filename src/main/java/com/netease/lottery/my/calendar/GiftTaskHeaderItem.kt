/*
 * Draws the task section's header row as a lazy-list entry: a fixed bold title at the start and
 * the view model's notEndTask text aligned to the end.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

class GiftTaskHeaderItem(private val mVM: CalendarVM) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // The row spans the full width below 20dp of top spacing, and its children are vertically
        // centred so the 16sp title and the 12sp text share a midline.
        Row(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "任务",
                modifier = Modifier.padding(start = 18.dp),
                color = colorResource(id = R.color.text1),
                fontSize = 16.sp,
                fontWeight = FontWeight(600)
            )
            // weight(1F) gives this text all the width left after the title, so TextAlign.End
            // pushes it to the right edge; it shows an empty string when calendarInfo, giftTask or
            // notEndTask is null.
            Text(
                mVM.calendarInfo.value?.giftTask?.notEndTask ?: "", modifier = Modifier
                    .padding(end = 18.dp)
                    .weight(1F),
                color = colorResource(id = R.color.text2), fontSize = 12.sp, textAlign = TextAlign.End
            )
        }
    }
}
