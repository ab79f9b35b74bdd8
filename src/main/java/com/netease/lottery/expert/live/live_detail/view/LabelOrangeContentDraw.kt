/*
 * Fills the entire draw area with a rounded rectangle in the given orange color, using 10dp corner
 * radii converted to pixels with the scope's density.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// 添加背景
internal class LabelOrangeContentDraw(private val labelOrange: Color) :
    Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawRoundRect(
            color = labelOrange,
            cornerRadius = CornerRadius(with(drawScope) { 10.dp.toPx() }),
        )

        // The content is drawn last so the text sits on top of the fill.
        drawScope.drawContent()
    }
}
