/*
 * Draws one clickable horizontal row for an ExpertInfo that may be null: an optional leading
 * divider, a round avatar, and a column with the nickname above a status tag. Only a roomStatus of
 * exactly 2 turns on the looping Lottie badge over the avatar and the orange tag below the name.
 * Any other value, including null, shows the red plan-count tag instead. A click with non-null
 * info reports to MineRemindTracker first and then passes the same object to the caller's
 * callback; with null info the click does nothing.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.netease.lottery.compose.coil.CoilImage
import com.netease.lottery.model.ExpertInfo
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

// One expert row: avatar with live badge, nickname, then a live tag or the plan count.
@Composable
fun ExpertItem(showDivider: Int, info: ExpertInfo?,  onExpertInfoClick: (ExpertInfo) -> Unit) {
    // Both live checks below compare this with == 2, so a null info or a null roomStatus counts as
    // not live.
    val isLiving = info?.roomStatus
    Row(Modifier.clickable {
        info?.let {
            // The tracker's live flag uses the same == 2 test as the badge, so what is tracked
            // matches what the row shows.
            MineRemindTracker.trackExpertCardClick(it.roomStatus == 2, it.userId)
            onExpertInfoClick.invoke(it)
        }
    },horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically){
        // showDivider is used as a flag: any nonzero value, such as 1 or -1, draws the 0.5dp
        // separator, and 0 hides it.
        if(showDivider != 0){
            Divider(
                Modifier
                    .width(0.5.dp)
                    .height(30.dp),
                color = colorResource(id = R.color.vertical_line)
            )
        }
        // BottomEnd places the badge at the lower right. With the badge's 6dp end padding against
        // the avatar's 7dp, it covers the avatar's last 11dp and sticks out 1dp.
        Box(contentAlignment = Alignment.BottomEnd) {
            // A 15dp corner radius is half the 30dp size, so the clip and the border are both
            // circles. A missing avatar passes an empty url.
            CoilImage(
                modifier = Modifier
                    .padding(12.dp, 0.dp, 7.dp, 0.dp)
                    .size(30.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .border(BorderStroke(1.dp,colorResource(id = R.color.text5)), RoundedCornerShape(15.dp), ),
                url = info?.avatar ?: "",
                contentDescription = "",
            )
            if(isLiving == 2){
                // The asset is picked by night mode each time this composes, so the badge follows
                // the theme.
                val isDarkMode: Boolean = ThemeHelper.isNightMode(LocalContext.current)
                val lottieUrl = if(isDarkMode) "lottie/live_icon_dark.json" else "lottie/live_icon.json"
                // Int.MAX_VALUE iterations keeps the badge looping for as long as the row is live.
                LottieAnimation(
                    unwrapComposition(
                        rememberLottieComposition(
                            spec = LottieCompositionSpec.Asset(lottieUrl)
                        )
                    ),
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .size(12.dp),
                    iterations = Int.MAX_VALUE)
            }
        }
        Column(Modifier.padding(end = 8.dp),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){
            // The name is capped at 52dp on one line, so a long nickname ends in an ellipsis and
            // the row width stays bounded.
            Text(
                text = info?.nickname?: "",
                modifier = Modifier.sizeIn(maxWidth = 52.dp),
                color = colorResource(id = R.color.text1),
                fontSize = 13.sp,
                fontWeight = FontWeight(600),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This repeats the badge's test, so the avatar badge and the orange tag always appear
            // together.
            if(isLiving == 2){
                Row(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .background(
                            color = colorResource(id = R.color.tag_bg_orange),
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // An empty contentDescription gives the icon no spoken label, leaving the text
                    // beside it to carry the meaning.
                    Image(
                        painter = painterResource(R.drawable.ic_living2),
                        contentDescription = ""
                    )
                    Text(
                        text = "直播中",
                        color = colorResource(id = R.color.tag_text_orange),
                        fontSize = 9.sp
                    )
                }
            }else{
                // toInt() drops any fraction before formatting, so a value of 12.0 reads as 12
                // plans rather than 12.0. A null threadNum gives empty text.
                Text(
                    text = info?.threadNum?.let { "${it.toInt()}篇方案" } ?: "",
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(colorResource(R.color.tag_bg_red))
                        .padding(horizontal = 4.dp),
                    color = colorResource(R.color.text_red1),
                    fontSize = 9.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}
