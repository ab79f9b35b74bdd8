/*
 * Renders one reminder as a rounded, tappable card row with a small image, the reminder name with
 * its leading count shown in red, and a tinted arrow at the end. A tap first records the click
 * through MineRemindTracker, then passes the link and redirect type to the caller's
 * onNativeJumpClick, which decides what to open. Null fields fall back to empty text or zero, so
 * the row still renders when the data is incomplete.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.Remind
import com.netease.lotterynews.R

@Composable
fun NoticeItem(remind: Remind, onNativeJumpClick: (url: String, redirectType: Int) -> Unit) {
    // Modifier order matters here: the first padding sits outside the clipped background, so it
    // spaces the cards apart. Because clickable comes after the inner 14dp padding, its touch area
    // leaves out that horizontal inset.
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, end = 10.dp)
            .fillMaxWidth()
            .height(46.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.card_bg2))
            .padding(horizontal = 14.dp)
            .clickable {
                // The tracking key is dataId, or msgLink when dataId is null.
                MineRemindTracker.trackRemindClick(remind.dataId ?: remind.msgLink)
                // A missing redirect type is passed on as 0.
                val redirectType = remind.redirectType ?: 0
                onNativeJumpClick.invoke(remind.msgLink ?: "", redirectType)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no image, the image loader is given an empty url.
        val nameIcon = remind.img ?: ""

        CoilImage(
            modifier = Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(10.dp)),
            url = nameIcon
        )

        // Highlights the count at the start of the reminder name
        val noticeStr = buildAnnotatedString {

            val remindName = remind.name

            // The count is highlighted only when the name starts with it; those first digit-length
            // characters are the ones replaced. For example, num 3 and name "3 new" give a red "3"
            // followed by " new".
            if (remindName != null && remindName.startsWith(remind.num.toString())) {
                // For num 12 and name "12 items", this leaves " items".
                val remindNameSplit = remindName.removeRange(0, remind.num.toString().length)
                withStyle(
                    style = SpanStyle(
                        color = colorResource(
                            id = R.color.text_red1
                        )
                    )
                ) {
                    append(remind.num.toString())
                }
                append(remindNameSplit)
            } else {
                // Also covers names that hold the count elsewhere, such as num 3 with "New 3",
                // which show with no highlight.
                append(remind.name ?: "")
            }

        }
        // weight(1f) lets the text take the free width, which pushes the arrow to the end of the
        // row.
        Text(
            text = noticeStr,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),

            color = colorResource(
                id = R.color.text1
            ), fontSize = 14.sp, fontWeight = FontWeight(600)
        )

        Image(
            painter = painterResource(id = R.mipmap.arrow1),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.icon3))
        )
    }
}
