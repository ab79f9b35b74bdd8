/*
 * Receives Vivo push callbacks and forwards registration ids and notification clicks to
 * ChannelReporter under the "CHANNEL_VIVO" tag, logging each one.
 */
package com.netease.push.newpush.receiver;

import android.content.Context;

import pushsdk.ChannelReporter;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import com.netease.lottery.util.LogUtil;

public class PushVivoReceiver extends OpenClientPushMessageReceiver {
    /**
     * TAG to Log
     */
    private static final String TAG = "PushVivoReceiver";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        // A null message is reported as an empty string, so a click is still reported even when it
        // carries no message.
        String uploadMsg = "";
        if (upsNotificationMessage == null) {
            uploadMsg = "";
        } else {
            uploadMsg = upsNotificationMessage.getContent();
        }
        LogUtil.info(TAG, "onNotificationClicked, message=" + uploadMsg);
        ChannelReporter.getInstance().onNotificationClicked("CHANNEL_VIVO", uploadMsg);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        LogUtil.info(TAG, "onReceiveRegId: VivoPushId=" + regId);
        ChannelReporter.getInstance().onReceivePushId("CHANNEL_VIVO", regId);
    }
}
