/*
 * Draws a fixed-height, rounded card shown when no followed expert has updates for the day. A
 * `FollowExpert` is passed in, and only its `recommendExpertList` is read. When that list has
 * entries, a row of overlapping avatars appears with the first expert's nickname. A bordered link
 * at the bottom records a tracking event and then calls `onExpertListClick`.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.FollowExpert
import com.netease.lotterynews.R

// Empty-state block shown when no followed expert has updates for the day:
// it draws the prompt, the recommended experts' avatars and names,
// and a tappable link that opens the expert list.
@Composable
fun ExpertEmptyView(expert: FollowExpert?, onExpertListClick: () -> Unit) {
    // The outer padding comes before `clip` and `background`, so it acts as a margin outside the
    // card. `clip` comes before `background`, so the card colour fills only the rounded 10dp
    // shape.
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(137.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.card_bg2)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "当日暂无您关注的专家动态",
                color = colorResource(R.color.text1),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center
            )
            // The avatar row is shown only when `expert` and its list are non-null and the list is
            // non-empty. Otherwise the prompt text sits directly above the link.
            expert?.recommendExpertList?.takeIf { it.isNotEmpty() }?.let {
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each avatar is shifted left by `index * 6` dp so the avatars overlap. Index
                    // 0 stays at 0, index 1 moves to -6dp and index 2 to -12dp. `offset` moves
                    // only the drawing, so each avatar still takes a full 18dp of row width.
                    expert?.recommendExpertList?.forEachIndexed { index, info ->
                        val icon = info.avatar ?: ""
                        // A corner radius of at least half the 18dp size gives a circle, so both
                        // the 18dp clip and the 10dp border shape come out round. A null avatar is
                        // passed on as an empty string.
                        CoilImage(
                            modifier = Modifier
                                .size(18.dp)
                                .offset((-index * 6).dp)
                                .clip(RoundedCornerShape(18.dp))
                                .border(
                                    BorderStroke(
                                        1.dp,
                                        colorResource(R.color.text5)
                                    ),
                                    RoundedCornerShape(10.dp)
                                ),
                            icon,
                            contentDescription = ""
                        )
                    }

                    // Only the first recommended expert's nickname is shown. `get(0)` cannot fail
                    // here because the row is drawn only for a non-empty list. A null nickname
                    // shows as empty text.
                    val name = expert?.recommendExpertList?.get(0)?.nickname
                        ?: ""
                    Text(
                        text = name,
                        modifier = Modifier.padding(start = 6.dp),
                        color = colorResource(R.color.text3),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = "等这些专家发布了方案",
                        modifier = Modifier.padding(start = 6.dp),
                        color = colorResource(R.color.text3),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // `clip` and `border` come before the inner padding, so the outline surrounds the text
            // with 12dp by 6dp of space. `clickable` comes after that padding, so the tap area is
            // the inner content area rather than the full outlined pill.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .border(
                        BorderStroke(1.dp, colorResource(R.color.vertical_line)),
                        RoundedCornerShape(20.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .clickable {
                        // The tracking event is recorded on every tap, before control passes to
                        // the caller's callback.
                        MineRemindTracker.trackOpenExpertList()
                        onExpertListClick()
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "去看看",
                    color = colorResource(R.color.text4),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )

                // The arrow is tinted with the same `text4` colour as the label beside it, so the
                // two match whatever colour the resource holds.
                Image(
                    painter = painterResource(R.mipmap.arrow2),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 5.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.text4))
                )
            }
        }
    }
}
