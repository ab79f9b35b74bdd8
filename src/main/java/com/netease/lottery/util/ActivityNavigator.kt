/*
 * Forwards navigate unchanged to OpenNativeActivityUtil.openNativeActivity and returns its result.
 */
package com.netease.lottery.util

import android.app.Activity

/** Other name of [OpenNativeActivityUtil]. */
object ActivityNavigator {
    @JvmStatic
    fun navigate(activity: Activity?, type: Int?, param: String?) =
        OpenNativeActivityUtil.openNativeActivity(activity, type, param)
}
