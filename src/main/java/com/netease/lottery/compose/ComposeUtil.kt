/*
 * Modifier extensions that read composition locals: one pads content by LocalStatusBarHeight, the
 * other draws a filled dot at the top-end corner of content. Both build inside composed so the
 * locals and the context are read where each modifier is used.
 */
package com.netease.lottery.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.netease.lotterynews.R

/**
 * With no provider, LocalStatusBarHeight falls back to 0.dp, so no padding is added.
 */
fun Modifier.hcStatusBarsPadding(): Modifier = composed {
    padding(top = LocalStatusBarHeight.current)
}

/**
 * @param isVisible 是否显示红点
 * @param color 红点颜色
 * @param size 红点直径
 * @param paddingTop 红点距离 内容 顶部边距
 * @param paddingEnd 红点距离 内容 尾部边距
 */
fun Modifier.redDot(
    isVisible: Boolean?,
    color: Color? = null,
    size: Dp = 4.dp,
    paddingTop: Dp = 0.dp,
    paddingEnd: Dp = 0.dp
): Modifier = composed {
    // Resolved on each composition, even when the dot is hidden or a color is passed.
    val defaultColor = Color(ContextCompat.getColor(LocalContext.current, R.color.red1))
    // A null isVisible counts as hidden.
    if (isVisible == true) {
        drawWithContent {
            drawContent()
            // For example, width 100px with paddingEnd 0 centres the dot on the right edge at y =
            // paddingTop, so half of it lies outside the bounds.
            drawCircle(
                color = color ?: defaultColor,
                radius = size.toPx() / 2f,
                center = Offset(
                    x = drawContext.size.width - paddingEnd.toPx(),
                    y = paddingTop.toPx()
                )
            )
        }
    } else {
        // The factory receiver adds nothing to the chain.
        this
    }
}
