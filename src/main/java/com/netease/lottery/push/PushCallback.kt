/*
 * Handles push SDK callbacks. Registration ids are passed to PushManager.updateChannel, incoming
 * messages may be shown and reported, and notification clicks open PushActivity. Only the channel
 * strings "CHANNEL_GT" and "CHANNEL_XM" lead to display, reporting or click handling. For other
 * channels, messages are only logged and parsed.
 */
package com.netease.lottery.push

import android.content.Context
import android.util.Log
import app.analytics.EventReporter
import app.analytics.GalaxyTracker
import pushsdk.PushListener
import com.netease.lottery.galaxy2.bean.PushAEvent

/**
 * 接收到推送消息的回调
 */
class PushCallback : PushListener {

    override fun onReceivePushId(
        pushChannel: String?,
        pushId: String?,
        context: Context?,
    ) {
        Log.i("PushCallback", "PushCallback  onReceivePushId       platform=$pushChannel  pushId=$pushId")
        PushManager.updateChannel(pushChannel, pushId)
    }

    override fun onReceivePushMessage(
        pushChannel: String?,
        pushMessage: String?,
        isThroughMessage: Boolean,
        context: Context?,
    ) {
        Log.i("PushCallback", "PushCallback  onReceivePushMessage  platform=$pushChannel  message=$pushMessage")
        val bean = NotifyBean(pushMessage)
        // Only "CHANNEL_GT" messages are turned into notifications here.
        if (pushChannel == "CHANNEL_GT") {
            PushManager.showNotification(context, bean, pushMessage)
        }
        // 个推和小米推送的消息上报到达/展示事件
        if (pushChannel == "CHANNEL_GT" || pushChannel == "CHANNEL_XM") {
            val channelName = if (pushChannel == "CHANNEL_GT") "GETUI" else "XIAOMI"
            // For example, an XM message that arrives while notifications are disabled is reported
            // as "XIAOMI" with PUSH_ARRIVE.
            val pushStatus = if (PushManager.isNotificationEnabled()) PushAEvent.PUSH_SHOW else PushAEvent.PUSH_ARRIVE
            // The session is resumed before the send and finished after it, so the report is made
            // inside it.
            val session = GalaxyTracker.resumeSession(false)
            EventReporter.sendPushAEvent(bean, channelName, pushStatus)
            GalaxyTracker.finishIfNeeded(session)
        }
    }

    override fun onClickNotification(
        pushChannel: String?,
        pushMessage: String?,
        context: Context?,
    ) {
        Log.i("PushCallback", "PushCallback  onClickNotification   platform=$pushChannel  message=$pushMessage")
        // 只处理小米推送点击
        if (pushChannel == "CHANNEL_XM") {
            // let on a nullable value still runs with null; PushActivity.start returns early in
            // that case. A null message becomes "".
            context.let {
                PushActivity.start(it, pushChannel, pushMessage ?: "")
            }
        }
    }

    companion object {
    }
}
