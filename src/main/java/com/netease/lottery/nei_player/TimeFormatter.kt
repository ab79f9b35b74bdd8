package com.netease.lottery.nei_player

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.netease.lottery.util.getActivity
import java.util.Locale

/** The activity the context belongs to (it must have one). */
fun findActivity(context: Context): Activity = context.getActivity() as Activity

/**
 * Player time texts (milliseconds to "mm:ss", or "HH:mm:ss" from one hour on) and the full-screen
 * switch of the activity that shows the player.
 */
object TimeFormatter {

    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = (if (millis < 0) 0 else millis) / 1000
        val h = seconds / 3600
        return if (h > 0) String.format(Locale.getDefault(), "%02d:%02d:%02d", h, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    @JvmStatic
    fun format(millis: Long): String = formatTime(millis)

    @JvmStatic
    fun formatDuration(millis: Long): String = formatTime(millis)

    @JvmStatic
    fun findActivity(context: Context): Activity = com.netease.lottery.nei_player.findActivity(context)

    @JvmStatic
    fun enterFullScreenMode(context: Context) {
        val window = findActivity(context).window
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    @JvmStatic
    fun exitFullScreenMode(context: Context) {
        val window = findActivity(context).window
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
