/*
 * drawWithCache block for orange labels: each cache build registers LabelOrangeContentDraw, which
 * paints the rounded orange fill and then the label content.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

internal class LabelOrangeCacheDraw(private val labelOrange: Color) :
    Function1<CacheDrawScope, DrawResult> {
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        return drawWithCache.onDrawWithContent(LabelOrangeContentDraw(labelOrange))
    }
}
