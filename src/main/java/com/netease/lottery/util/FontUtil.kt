/*
 * Loads the score font from assets on first use and keeps it in a field. Later calls return that
 * same Typeface.
 */
package com.netease.lottery.util

import android.graphics.Typeface
import com.netease.lottery.app.Lottery

/** 比分等数字使用的字体 */
object FontUtil {
    private const val FONT_PATH = "fonts/ALTGOT2N.TTF"
    private var typeface: Typeface? = null

    @JvmStatic
    fun getTypeface(): Typeface {
        // If the asset cannot be loaded, Typeface.DEFAULT is returned and cached, so the asset is
        // not tried again in this process.
        return typeface ?: (runCatching { Typeface.createFromAsset(Lottery.getContext().assets, FONT_PATH) }
            .getOrNull() ?: Typeface.DEFAULT).also { typeface = it }
    }
}

/** Other name of [FontUtil]. */
object FontUtils {
    @JvmStatic
    fun getTypeface(): Typeface = FontUtil.getTypeface()
}
