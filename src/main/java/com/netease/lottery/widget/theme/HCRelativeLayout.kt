/*
 * Relative layout that tints its background with the shared night color when it is created in
 * night mode. It keeps any background tint already given, for example from XML.
 */
package com.netease.lottery.widget.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.netease.lotterynews.R

class HCRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        // SRC_ATOP keeps the tint within the background's opaque pixels.
        if (ThemeHelper.isNightMode(context) && backgroundTintList == null) {
            backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.image_tint_10))
            backgroundTintMode = PorterDuff.Mode.SRC_ATOP
        }
    }
}
