/*
 * Handles push broadcasts by reading the "topic" and "message" extras; when both are non-empty and
 * the lowercased topic ends in "broadcast" or "attachment", it logs the message and reports it to
 * ChannelReporter under the CHANNEL_HY channel.
 */
package com.netease.push.newpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import pushsdk.ChannelReporter;

import com.netease.lottery.util.LogUtil;

import java.util.Locale;

/**
 * 广播接收者
 */
public class PushHYReceiver extends BroadcastReceiver {

    public static final String TAG = PushHYReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(TAG, "onReceive");

        if (intent == null) {
            return;
        }

        String topic = intent.getStringExtra("topic");
        String message = intent.getStringExtra("message");
        if (!TextUtils.isEmpty(topic) && !TextUtils.isEmpty(message)) {
            // Lowercasing makes the suffix test ignore case, so "SYS_Broadcast" becomes
            // "sys_broadcast" and matches.
            topic = topic.toLowerCase(Locale.getDefault());
            if (topic.endsWith("broadcast") || topic.endsWith("attachment")) {
                LogUtil.info(TAG, "message=" + message);
                ChannelReporter.getInstance().onMessageArrived("CHANNEL_HY", message, true);
            }
        }
    }
}
