package com.netease.lottery.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.netease.lottery.util.LogUtil

/**
 * Unread push count shown on the launcher icon. Launchers have no common badge API: Xiaomi takes
 * the count from the notification, Huawei/Honor from their launcher provider, the others from the
 * badge broadcast most launchers listen to.
 */
object PushNotifier {

    /** Notifications shown since the count was last cleared. */
    @JvmField
    var counter = 0

    @JvmStatic
    fun setBadge(context: Context, count: Int, iconRes: Int, notification: Notification?, notifyBean: NotifyBean?) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
        try {
            when (Build.MANUFACTURER.lowercase()) {
                "xiaomi" -> notification?.let {
                    val extra = it.javaClass.getDeclaredField("extraNotification").get(it)
                    extra?.javaClass?.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)?.invoke(extra, count)
                }
                "huawei", "honor" -> context.contentResolver.call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null,
                    Bundle().apply {
                        putString("package", context.packageName)
                        putString("class", launcher)
                        putInt("badgenumber", count)
                    })
                else -> context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                    putExtra("badge_count", count)
                    putExtra("badge_count_package_name", context.packageName)
                    putExtra("badge_count_class_name", launcher)
                })
            }
        } catch (e: Exception) {
            LogUtil.log("PushNotifier", "badge not set: $e")
        }
    }
}
