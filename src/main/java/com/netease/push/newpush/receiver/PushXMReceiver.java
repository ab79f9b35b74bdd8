/*
 * Receives Xiaomi push callbacks and passes them to ChannelReporter under "CHANNEL_XM": the push
 * id from a successful registration, notification clicks and notification arrivals. Pass-through
 * messages and other command results are ignored.
 */
package com.netease.push.newpush.receiver;

import android.content.Context;
import android.text.TextUtils;

import pushsdk.ChannelReporter;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import com.netease.lottery.util.LogUtil;

import java.util.List;

/**
 * Description  : 小米推送消息接收者
 */
public class PushXMReceiver extends PushMessageReceiver {
    public static final String TAG = "PushXMReceiver";

    @Override
    public void onReceiveRegisterResult(final Context context, MiPushCommandMessage message) {
        LogUtil.info(TAG, "onReceiveRegisterResult");
        // The failure reason is logged only when it is non-empty.
        if (!TextUtils.isEmpty(message.getReason()))
            LogUtil.info(TAG, message.getReason());
        String command = message.getCommand();
        List<String> commandArguments = message.getCommandArguments();
        // The push id is the first command argument; it is null when the argument list is missing
        // or empty.
        String pushId = ((commandArguments != null && commandArguments.size() > 0) ? commandArguments.get(0) : null);
        // Only a successful "register" command (result code 0) reports the id; other commands and
        // failed registrations are only logged.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            LogUtil.info(TAG, "onReceivePushId -> XMPushId = " + pushId);
            ChannelReporter.getInstance().onReceivePushId("CHANNEL_XM", pushId);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String content = "";
        // A null message reports no click, unlike the Vivo receiver, which reports an empty
        // string.
        if (message != null) {
            content = message.getContent();
            ChannelReporter.getInstance().onNotificationClicked("CHANNEL_XM", content);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.info(TAG, "onNotificationMessageArrived");
        if (message != null) {
            String content = message.getContent();
            LogUtil.info(TAG, "onNotificationMessageArrived msg=" + content);
            // The false flag marks a notification arrival rather than a pass-through message.
            ChannelReporter.getInstance().onMessageArrived("CHANNEL_XM", content, false);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

    }

}
