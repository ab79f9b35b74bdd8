package com.netease.lottery.widget.theme

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import com.netease.lotterynews.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Round image (border attrs `civ_*`) that, like [HCImageView], dims its image once at construction
 * in night mode.
 */
class HCCircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CircleImageView(context, attrs, defStyleAttr) {
    init {
        if (ThemeHelper.isNightMode(context)) {
            colorFilter = PorterDuffColorFilter(context.getColor(R.color.image_tint_10), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
