package com.netease.lottery.widget.horizonScrollClickView

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

/**
 * @ClassName: ScrollEntity 滚动公告model
 */
@StabilityInferred(parameters = 0)
data class ScrollEntity(
    var content: String? = "",
    var view: BaseChildScrollView?,
    var loopCounts: Int? = 0,
    var type: Int? = 0,

): Serializable
