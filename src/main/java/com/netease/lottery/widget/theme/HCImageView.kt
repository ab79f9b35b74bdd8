/*
 * Image view that applies the shared night tint when it is created, if night mode is on and no
 * tint was already set, for example from XML.
 */
package com.netease.lottery.widget.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.netease.lotterynews.R

class HCImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // This check runs once, at construction, so a later theme switch shows only on views that
        // are rebuilt.
        if (ThemeHelper.isNightMode(context) && imageTintList == null) {
            imageTintList = ColorStateList.valueOf(context.getColor(R.color.image_tint_10))
            imageTintMode = PorterDuff.Mode.SRC_ATOP
        }
    }
}
