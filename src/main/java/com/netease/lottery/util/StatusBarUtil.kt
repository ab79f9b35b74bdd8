/*
 * Turns an activity's status bar transparent over a full-screen layout, with dark or light icons
 * chosen by the flag, and paints the navigation bar white.
 */
package com.netease.lottery.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.netease.loginapi.R

object StatusBarUtil {
    @JvmStatic
    fun setStatusBarStyle(activity: Activity?, dark: Boolean) {
        if (activity == null) {
            return
        }
        // dark=true requests the light-status-bar mode, which draws dark icons; LAYOUT_STABLE
        // carries no icon setting.
        val darkFlag =
            if (dark) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val window = activity.window
        // The translucent flag must be cleared and bar backgrounds drawn before statusBarColor
        // takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or darkFlag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = ContextCompat.getColor(activity, R.color.white)
    }
}
