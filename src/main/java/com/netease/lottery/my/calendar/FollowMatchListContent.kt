/*
 * Renders the followed matches as one rounded card. It reads the match list from the view model's
 * calendar info and emits one MatchItem per entry, with thin dividers between entries.
 * onMatchInfoClick is handed to every MatchItem unchanged.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.netease.lotterynews.R

/**
 * 关注赛事列表
 */
class FollowMatchListContent(
    private val mVM: CalendarVM,
    private val onMatchInfoClick: (Long) -> Unit
) {
    @Composable
    fun invoke(item: LazyItemScope) {
        // Modifier order matters here. Padding comes before clip and background, so the 10dp
        // margin stays outside the card. Clip comes before background, so the background is drawn
        // with the rounded corners.
        Column(
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = R.color.card_bg2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 赛事信息数据
            val matchData = mVM.calendarInfo.value?.followMatch?.followMatchList
            // If calendarInfo, followMatch or the list is null, nothing is emitted inside the
            // column, and the card is still laid out with empty content.
            matchData?.forEachIndexed { index, it ->
                if (index != 0) {
                    // A divider is drawn only before entries after the first, so three matches
                    // give two dividers, with none above the first or below the last.
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth(),
                        thickness = 0.5.dp,
                        color = colorResource(id = R.color.transverse_line)
                    )
                }
                MatchItem(it, onMatchInfoClick)
            }
        }
    }
}
