/*
 * Converts dp to pixels against the application context and finds the Activity behind a Context.
 * The small objects at the end give Java-style static names for the same conversions.
 */
package com.netease.lottery.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.netease.lottery.app.Lottery

/** dp 转 px，按应用的屏幕密度 */
fun dpToPx(dp: Number): Float = dp.toFloat() * Lottery.getContext().resources.displayMetrics.density

/**
 * Unlike dpToPx above, this goes through DeviceUtil and returns an int. dpToPx returns the raw
 * float, so 10 dp at density 2.75 gives 27.5f.
 */
fun dpToPxInt(dp: Number): Int = DeviceUtil.dpToPx(Lottery.getContext(), dp.toFloat())

@JvmName("dpToPxIntOf")
fun Number.dpToPxInt(): Int = dpToPxInt(this)

/** 所在的 Activity，取不到时为 null */
@JvmName("getActivityOf")
fun getActivity(context: Context?): Activity? = context.getActivity()

/**
 * Unwraps ContextWrapper layers until it finds an Activity. A null context, or one that is not a
 * wrapper, gives null.
 */
fun Context?.getActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

object DensityUtil2 {
    @JvmStatic
    fun dp2px(dp: Number): Int = dpToPxInt(dp)
}

object DimensionUtils {
    @JvmStatic
    fun dp2px(dp: Number): Int = dpToPxInt(dp)
}

object DimenUtils {
    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = DeviceUtil.dpToPx(context, dp)
}

object ScreenUtils {
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = DeviceUtil.getScreenHeight(context ?: Lottery.getContext())
}
