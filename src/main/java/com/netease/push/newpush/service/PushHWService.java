/*
 * Huawei HMS message service that logs each received message in full and reports its data string,
 * along with each new push token, to ChannelReporter under "CHANNEL_HW".
 */
package com.netease.push.newpush.service;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import pushsdk.ChannelReporter;

import com.netease.lottery.util.LogUtil;

public class PushHWService extends HmsMessageService {
    public static final String TAG = "PushHWService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A null message is logged and dropped before any field is read.
        if (message == null) {
            LogUtil.info(TAG, "Received message entity is null!");
            return;
        }

        LogUtil.info(TAG, "[getData: " + message.getData() +
                     ", getFrom: " + message.getFrom() +
                     ", getTo: " + message.getTo() +
                     ", getMessageId: " + message.getMessageId() +
                     ", getSendTime: " + message.getSentTime() +
                     ", getDataMap: " + message.getDataOfMap() +
                     ", getMessageType: " + message.getMessageType() +
                     ", getTtl: " + message.getTtl() +
                     ", getToken: " + message.getToken() + " ]");

        String messageString = message.getData();
        // The raw data string is reported with the false flag used for notification arrivals
        // elsewhere.
        ChannelReporter.getInstance().onMessageArrived("CHANNEL_HW", messageString, false);
    }

    @Override
    public void onNewToken(String s, Bundle bundle) {
        // The superclass handles the token first; the token is then reported as the Huawei push
        // id.
        super.onNewToken(s, bundle);
        LogUtil.info(TAG, "onReceivePushId -> HWPushId = " + s);
        ChannelReporter.getInstance().onReceivePushId("CHANNEL_HW", s);
    }

}
