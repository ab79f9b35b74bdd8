/*
 * Receives Getui callbacks and forwards the client id, transmitted payloads, notification arrivals
 * and notification clicks to ChannelReporter under "CHANNEL_GT". Service pid, online state and
 * command results are only logged.
 */
package com.netease.push.newpush.service;

import android.content.Context;

import pushsdk.ChannelReporter;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import com.netease.lottery.util.LogUtil;

public class PushGTIntentService extends GTIntentService {

    public static final String TAG = "com.netease.push.newpush.service.PushGTIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtil.info(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogUtil.info(TAG, "onReceivePushId -> GTPushId = " + clientId);
        ChannelReporter.getInstance().onReceivePushId("CHANNEL_GT", clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The log line carries no payload; the content is only passed on to ChannelReporter below.
        LogUtil.info(TAG, "onReceivePushMsg -> msg = ");
        String messageString = null;
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // The bytes are decoded with the platform default charset; a null payload means
            // nothing is reported.
            messageString = new String(payload);
            // The true flag marks a transmitted (pass-through) message, whereas both
            // notification-arrival paths in these files pass false.
            ChannelReporter.getInstance().onMessageArrived("CHANNEL_GT", messageString, true);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.info(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtil.info(TAG, "onReceiveCommandResult -> " + gtCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.info(TAG, "onNotificationMessageArrived -> "
                 + (gtNotificationMessage == null ? "null" : gtNotificationMessage.getContent()));
        // A null notification is logged as "null" and not reported.
        if(gtNotificationMessage != null){
            String content = gtNotificationMessage.getContent();
            ChannelReporter.getInstance().onMessageArrived("CHANNEL_GT", content, false);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.info(TAG, "onNotificationMessageClicked -> "
                                 + (gtNotificationMessage == null ? "null" : gtNotificationMessage.getContent()));
        String content = "";
        // As with arrivals, a click on a null notification is only logged and is not reported.
        if(gtNotificationMessage != null){
            content = gtNotificationMessage.getContent();
            ChannelReporter.getInstance().onNotificationClicked("CHANNEL_GT", content);
        }
    }
}
