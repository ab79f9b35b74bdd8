package com.netease.lottery.util

import android.view.View

/** Other name of [DeviceUtil]'s soft input helpers. */
object KeyboardUtil {
    @JvmStatic
    fun hideSoftInput(view: View?) {
        DeviceUtil.hideSoftInputFromView(view ?: return)
    }

    @JvmStatic
    fun showSoftInput(view: View?) {
        DeviceUtil.showSoftInput(view ?: return)
    }
}
