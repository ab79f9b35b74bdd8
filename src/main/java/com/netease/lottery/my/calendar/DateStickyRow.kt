/*
 * Draws a full-width row of day cells, one per entry of weekdayList, each with a round date badge
 * above a match-count label. The selection lives in mVM.selectedDate. The row collects it as
 * Compose state, and every cell compares itself with that value to choose red highlight colours or
 * plain ones. A tap reports the date through MineRemindTracker, then writes the model back into
 * selectedDate, which recomposes the row so the tapped cell becomes highlighted.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.model.CalendarDateModel
import com.netease.loginapi.R as LoginApiR
import com.netease.lotterynews.R

/**
 * 周几
 */
@Composable
fun DateStickyRow(weekdayList: List<CalendarDateModel>, mVM: CalendarVM) {
    // Collecting here means any change to selectedDate, whether from a tap below or from elsewhere
    // in CalendarVM, recomposes the whole row and moves the highlight.
    val state by mVM.selectedDate.collectAsState()
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.card_bg2))
            .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 10.dp)
    )
    {
        // Each cell gets weight 1f, so with seven models every cell takes one seventh of the width
        // left after the 10dp side padding.
        weekdayList.map {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable {
                        // The tracking call runs before the assignment, so it reports the tapped
                        // model's dateStr even when that date is already selected.
                        MineRemindTracker.trackSwitchDate(it.dateStr)

                        mVM.selectedDate.value = it
                    }
            ) {
                // A 25dp box clipped with 25dp corners is a circle; its fill is red1 for the
                // selected model and transparent otherwise.
                Box(
                    modifier = Modifier
                        .size(25.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(
                            colorResource(
                                id = when (it) {
                                    // This when compares the cell's model with the collected
                                    // selection using equals, so the highlight follows whatever
                                    // equality CalendarDateModel defines.
                                    state -> {
                                        R.color.red1
                                    }

                                    else -> {
                                        LoginApiR.color.transparent
                                    }
                                }
                            )
                        ), contentAlignment = Alignment.TopStart
                )
                {
                    // A null date shows as an empty label. The label "今" is drawn at weight 600
                    // and all other labels at 500, all in the bundled Oswald medium font.
                    Text(
                        text = it.date ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(
                            id = when (it) {
                                // The selected cell uses text5 so the label stays readable on the
                                // red badge; other cells use text1.
                                state -> {
                                    R.color.text5
                                }

                                else -> {
                                    R.color.text1
                                }
                            }
                        ),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(
                            when (it.date) {
                                "今" -> 600
                                else -> 500
                            }
                        ),
                        fontFamily = FontFamily(Font(R.font.oswald_medium)),
                        textAlign = TextAlign.Center
                    )
                }
                // The count is read from matchCounts.value during composition, so a value of 3
                // renders as "3场". Its colour is red1 when selected and text2 otherwise.
                Text(
                    text = "${it.matchCounts.value}场",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(
                        id = when (it) {
                            state -> {
                                R.color.red1
                            }

                            else -> {
                                R.color.text2
                            }
                        }
                    ),
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
