/*
 * Draws a full-screen error or empty-state layout in Jetpack Compose: an image, an optional
 * message and an optional bordered retry button, stacked and centered horizontally in a column.
 * Both functions are stateless, and the caller owns the retry action by passing it as onClick.
 * NoDataPage only swaps the default message and image and passes no handler, so it never shows a
 * button.
 */
package com.netease.lottery.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R
import com.netease.lottery.widget.theme.HCImage

/**
 * The default colors are read through colorResource while composing, so callers may leave them out
 * or pass explicit colors to override them.
 */
@Composable
fun ErrorPage(
    backgroundColor: Color = colorResource(R.color.bg0),
    desc: String? = "网络错误",
    descColor: Color = colorResource(R.color.text4),
    buttonText: String = "点击重新加载",
    buttonColor: Color = colorResource(R.color.text_red1),
    @DrawableRes image: Int = R.mipmap.network_error,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights 1 and 2 split the leftover height into one third above and two thirds below,
        // so the content sits above center; for example, 600dp of free space gives 200dp on top
        // and 400dp below.
        Box(modifier = Modifier.weight(1F))
        HCImage(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        // A null desc drops both the text and its 18dp top gap.
        desc?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 18.dp),
                color = descColor,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
        // The retry button is only shown when a click handler is supplied
        if (onClick != null) {
            // Clip comes before clickable so the press feedback stays inside the rounded shape,
            // and the inner padding comes after clickable so the whole pill responds to taps.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .border(1.dp, buttonColor, RoundedCornerShape(18.dp))
                    .clickable(onClick = onClick)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = buttonText, color = buttonColor, fontSize = 12.sp)
            }
        }
        // This spacer pairs with the top one, so changing either weight moves the content up or
        // down.
        Box(modifier = Modifier.weight(2F))
    }
}

/**
 * The empty state: [ErrorPage] with the no-data image and no retry button.
 */
@Composable
fun NoDataPage() {
    ErrorPage(desc = "暂无数据", image = R.mipmap.no_data)
}
