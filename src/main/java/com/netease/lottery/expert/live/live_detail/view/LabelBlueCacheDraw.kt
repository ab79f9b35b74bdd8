/*
 * drawWithCache block that, each time the cache is built, registers LabelBlueContentDraw so a
 * rounded blue fill is painted beneath the label's content.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

// 添加背景
internal class LabelBlueCacheDraw(private val labelBlue: Color) :
    Function1<CacheDrawScope, DrawResult> {
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        return drawWithCache.onDrawWithContent(LabelBlueContentDraw(labelBlue))
    }
}
