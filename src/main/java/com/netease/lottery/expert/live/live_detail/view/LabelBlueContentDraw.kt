/*
 * Paints a rounded rectangle in the given color that fills the whole draw area, with 10dp corners
 * converted to pixels through the scope's density.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

// 添加背景
internal class LabelBlueContentDraw(private val labelBlue: Color) :
    Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawRoundRect(
            color = labelBlue,
            cornerRadius = CornerRadius(with(drawScope) { 10.dp.toPx() }),
        )

        // This must come after the fill, or the fill would hide the content.
        drawScope.drawContent()
    }
}
