/*
 * Two stored composable lambdas with a LazyItemScope receiver, so they are used as item content in
 * a lazy list: a blank filler item of fixed height and an empty-state card. Keeping them as vals
 * means each call site reuses the same lambda instance rather than building a new one on every
 * composition.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

/**
 * Composable singletons used by the community details page.
 */
internal object CommunityDetailsPageSingletons {
    /**
     * The item draws nothing and has no background; it only adds 640dp of height to the list.
     */
    val placeholderLambda: @Composable LazyItemScope.() -> Unit = {
        /**
         * Fixed-height empty item that only takes up space in the list.
         */
        Box(
            modifier = Modifier
                .height(640.dp)
        )
    }

    /**
     * Modifier order matters here: padding comes before fillMaxWidth, so on a 360dp-wide list the
     * card is 340dp by 300dp, and clip comes before background, so the color stays inside the 10dp
     * rounded corners.
     */
    val emptyDataLambda: @Composable LazyItemScope.() -> Unit = {
        /**
         * Empty-state card with a centered "no data" text.
         */
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(300.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.card_bg2)),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "暂无数据", color = colorResource(R.color.text4), fontSize = 12.sp)
        }
    }
}
