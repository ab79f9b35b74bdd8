package com.netease.lottery.push

import android.app.NotificationManager
import android.content.Context

/** Run when the app comes to the front: the pushes are seen, so their notifications and badge go. */
object PushNotificationHelper {

    @JvmStatic
    fun initPush(context: Context, iconRes: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
        PushNotifier.counter = 0
        PushNotifier.setBadge(context, 0, iconRes, null, null)
    }
}
