/*
 * Base for a bottom mask: the manager reads its two flags when showing it and calls onShow.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask

import androidx.compose.runtime.internal.StabilityInferred
import mask.BaseMask

@StabilityInferred(parameters = 0)
abstract class MaskItem : BaseMask() {
    var hideSendLayout: Boolean = false
    var hideLineShadow: Boolean = false
        private set
    abstract fun onShow()
}
