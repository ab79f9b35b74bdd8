/*
 * Fetches an HMS push token on a background thread, using the app id read from the manifest during
 * construction, and reports it to ChannelReporter.
 */
package app.push;

import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import pushsdk.ChannelReporter;
import com.netease.lottery.util.LogUtil;
import pushutil.ManifestConfig;

public class HuaweiPushChannel extends BasePushChannel{
    /**
     * Assigned by onInit while the super constructor runs; having no initializer, it keeps that
     * value afterwards.
     */
    private String appId;

    /**
     * 构造函数
     * @param context 上下文
     */
    public HuaweiPushChannel(Context context) {
        super(context);
    }

    /**
     *
     * @throws Exception 异常
     */
    @Override
    protected void onInit() throws Exception {
        super.onInit();
        appId = ManifestConfig.getValue(context, "HUAWEI_APP_ID");
    }

    @Override
    public void onStartPush() {
        LogUtil.info(tag, "startPush");
        // The token request runs on its own thread, so onStartPush returns before anything is
        // reported.
        new Thread(){
            @Override
            public void run() {
                // On ApiException the token stays empty and is still logged and reported.
                String pushToken = "";
                try {
                    pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                } catch (ApiException e) {
                    e.printStackTrace();
                    LogUtil.error(tag, "getToken error !");
                }
                LogUtil.info(tag, "getToken: " + pushToken);
                ChannelReporter.getInstance().report("CHANNEL_HW", pushToken);
            }
        }.start();


    }
}
