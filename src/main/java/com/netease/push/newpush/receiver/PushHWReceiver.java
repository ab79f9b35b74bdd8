package com.netease.push.newpush.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import pushsdk.ChannelReporter;
import com.netease.lottery.util.LogUtil;

/**
 * Description:华为推送广播接收器
 */
public class PushHWReceiver extends PushReceiver {
    public static final String TAG = PushHWReceiver.class.getSimpleName();

    /**
     * 当接收到华为的token的时候进行此回调
     *
     * @param context 上下文
     * @param token   华为的token
     * @param extras  额外数据
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // Fired when the Huawei token arrives. The token is reported under the "CHANNEL_HW"
        // channel key, which must match what ChannelReporter expects.
        LogUtil.info(TAG, "onReceivePushId -> HWPushId = " + token);
        // 上报token和通道标记
        ChannelReporter.getInstance().onReceivePushId("CHANNEL_HW", token);
    }


    /**
     * 收到透传消息时回调
     *
     * @param context 上下文
     * @param msg     透传消息
     * @param extras  额外数据
     * @return 父类的处理结果
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        // Decoded with the platform default charset, UTF-8 on Android. This receiver passes false
        // as the third argument, and the JPush receiver passes true.
        String content = new String(msg);
        // 消息透传通道
        ChannelReporter.getInstance().onMessageArrived("CHANNEL_HW", content, false);
        // The message is forwarded first. The base class result is then returned unchanged.
        return super.onPushMsg(context, msg, extras);
    }


    /**
     * 当连接状态变化时候回调
     *
     * @param context   上下文
     * @param connected 连接状态
     */
    @Override
    public void onPushState(Context context, boolean connected) {
        // 当连接状态变化时候回调
        LogUtil.info("TAG", "Push连接状态为:" + connected);
    }

    /**
     * 事件回调
     *
     * @param context 上下文
     * @param event   事件
     * @param extras  额外数据
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }
}
