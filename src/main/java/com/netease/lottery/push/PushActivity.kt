/*
 * A short-lived activity that turns a push payload into a NotifyBean, reports it, and forwards it
 * to MainActivity, then finishes. The payload comes from the "template_activity_data" string extra
 * set by newIntent. If that extra is missing or empty, the payload is the content of a
 * MiPushMessage stored under "key_message". finish is reached on every path, whether or not a
 * payload was found.
 */
package com.netease.lottery.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.analytics.EventReporter
import com.netease.ASMPrivacyUtil
import com.netease.lottery.main.MainActivity
import com.netease.lottery.util.LogUtil
import com.xiaomi.mipush.sdk.MiPushMessage

class PushActivity : android.app.Activity() {
    companion object {
        /**
         * The message is the only value written into the intent. FLAG_ACTIVITY_NEW_TASK is
         * required when starting an activity from a context that is not an activity.
         */
        fun newIntent(
            context: Context,
            pushChannel: String?,
            pushMessage: String?,
        ): Intent {
            val intent = Intent(context, PushActivity::class.java)
            intent.putExtra("template_activity_data", pushMessage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun start(
            context: Context?,
            pushChannel: String,
            pushMessage: String,
        ) {
            // A null context returns without starting anything.
            context ?: return
            ASMPrivacyUtil.startActivitySafely(context, newIntent(context, pushChannel, pushMessage))
        }
    }

    /**
     * Returns "" for a null intent, a missing extra, or any exception such as a failed cast;
     * otherwise it returns the message content. The inner return exits the function directly.
     */
    private fun extractPushMessage(intent: Intent?): String {
        if (intent == null) {
            return ""
        }
        return try {
            val miPushMessage = intent.getSerializableExtra("key_message") as MiPushMessage? ?: return ""
            return miPushMessage.content
        } catch (e: Exception) {
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            val data =
                intent.getStringExtra("template_activity_data")?.takeIf { message -> message.isNotEmpty() }
                    ?: extractPushMessage(it)
            // When both sources yield nothing, no event is sent and MainActivity is not started;
            // the activity only finishes.
            if (!TextUtils.isEmpty(data)) {
                val bean = NotifyBean(data)
                LogUtil.error("PushActivity", "data = $data")
                LogUtil.error("PushActivity", bean.toString())
                EventReporter.sendPushEvent(bean, null)
                // 启动MainActivity
                val i = Intent()
                // MainActivity receives the parsed bean under "push_value" together with this
                // custom action.
                i.action = "com.netease.push.action"
                i.putExtra("push_value", bean)
                i.setClass(this, MainActivity::class.java)
                startActivity(i)
            }
        }
        finish()
    }
}
