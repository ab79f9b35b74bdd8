package com.netease.push.newpush.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import pushsdk.ChannelReporter;
import com.netease.lottery.util.LogUtil;

/**
 * Description:极光推送的广播接收器
 */
public class PushJPushReceiver extends JPushMessageReceiver {

    private static final String TAG = PushJPushReceiver.class.getSimpleName();

    /**
     * 当服务器给极光分配好JPushID后进行回调
     *
     * @param context        上下文
     * @param registrationId 分配后的id
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        // The base class handles registration first. The id is then reported under
        // "CHANNEL_JPUSH", which must match the key ChannelReporter expects.
        super.onRegister(context, registrationId);
        LogUtil.info(TAG, "JPushId = " + registrationId);
        // 上报token和通道标记
        ChannelReporter.getInstance().onReceivePushId("CHANNEL_JPUSH", registrationId);
    }

    /**
     * 当收到自定义消息的时候回调
     *
     * @param context       上下文
     * @param customMessage 消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Null messages are only logged and never forwarded. The message text itself is passed on
        // as is, even if empty.
        if (null != customMessage) {
            String message = customMessage.message;
            LogUtil.info(TAG, "JPush onReceiveMessageData : message = " + message);
            // 消息透传通道
            ChannelReporter.getInstance().onMessageArrived("CHANNEL_JPUSH", message, true);
        } else {
            LogUtil.info(TAG, "JPush onReceiveMessageData : message null");
        }
    }

    /**
     * 当通知到达后
     *
     * @param context             上下文
     * @param notificationMessage 消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Arrival is only logged, and nothing is forwarded to ChannelReporter.
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.info(TAG, "JPush Received");
    }

    /**
     * 当通知被打开的时候
     *
     * @param context             上下文
     * @param notificationMessage 消息
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Opening is only logged. Any handling beyond this is left to the base class.
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtil.info(TAG, "JPush Opened");
    }
}
