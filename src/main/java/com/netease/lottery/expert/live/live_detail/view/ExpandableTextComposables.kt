/*
 * Draws a small pill-shaped badge in Compose: a row with a red background rounded at 10dp, holding
 * a white-tinted audio-wave icon and then a fixed 12sp white label. Both properties hold
 * composable lambdas of a String, so they can be stored and invoked like slot content, and they
 * build the same layout.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

// Rounded red badge with an audio-wave icon and a label, used by the expandable text views.
object ExpandableTextComposables {
    /**
     * The background comes before the paddings in the chain, so the red fill also covers the 8dp
     * horizontal and 2dp bottom insets. The two padding calls add together rather than replace
     * each other.
     */
    val badgeLambda1: @Composable (String) -> Unit = {
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.red1),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 8.dp)
                .padding(bottom = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint redraws the icon in text_white1 whatever colours the drawable has. The 2dp
            // end padding is the gap before the label.
            Image(
                painter = painterResource(id = R.drawable.ic_audio_wave),
                contentDescription = "",
                modifier = Modifier.padding(end = 2.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.text_white1))
            )
            // The label text is a constant, so it is the same for every String the lambda is
            // called with.
            Text(
                text = "解答中",
                color = colorResource(R.color.text_white1),
                fontSize = 12.sp
            )
        }
    }

    /**
     * Repeats the badgeLambda1 layout line for line; an edit to one badge does not carry over to
     * the other.
     */
    val badgeLambda2: @Composable (String) -> Unit = {
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.red1),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 8.dp)
                .padding(bottom = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_audio_wave),
                contentDescription = "",
                modifier = Modifier.padding(end = 2.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.text_white1))
            )
            Text(
                text = "解答中",
                color = colorResource(R.color.text_white1),
                fontSize = 12.sp
            )
        }
    }
}
