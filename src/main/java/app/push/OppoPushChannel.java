/*
 * Registers with the HeytapPush SDK using an app key and secret read from the manifest, and
 * reports the registration id to ChannelReporter once registration succeeds. onInit fills both
 * fields during construction; onStartPush checks them, initializes the SDK and registers with a
 * callback whose only non-empty method is onRegister.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import pushsdk.ChannelReporter;
import com.netease.lottery.util.LogUtil;
import pushutil.ManifestConfig;

public class OppoPushChannel extends BasePushChannel{
    private String appKey;
    private String appSecret;

    /**
     * 构造函数
     * @param context 上下文
     */
    public OppoPushChannel(Context context) {
        super(context);
    }

    /**
     *
     * @throws Exception 异常
     */
    @Override
    protected void onInit() throws Exception {
        appKey = ManifestConfig.getValue(context, "OPPO_APP_KEY");
        appSecret = ManifestConfig.getValue(context, "OPPO_APP_SECRET");
    }

    @Override
    public void onStartPush() throws Exception {
        // Stops before touching the SDK when either credential is null or empty; the problem is
        // only logged, so nothing is thrown to startPush.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            LogUtil.error(tag, "OPPO PushId or PushKey is empty");
            return;
        }
        HeytapPushManager.init(context, false);
        HeytapPushManager.register(context, appKey, appSecret, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registrationId, String appKey, String appSecret) {
                LogUtil.info(tag, "onRegister, responseCode=" + responseCode + ", msg=" + registrationId);
                // Reports only when responseCode is 0 and an id is present; for example, code 0
                // with an empty id is logged above but not reported.
                if (responseCode == 0 && !TextUtils.isEmpty(registrationId)) {
                    LogUtil.info(tag, "onReceivePushId -> OPPOPushId = " + registrationId);
                    ChannelReporter.getInstance().report("CHANNEL_OPPO", registrationId);
                }
            }

            // The unregister, error, status and push-time callbacks are left empty, so those
            // results are dropped.
            @Override
            public void onUnRegister(int responseCode, String appKey, String appSecret) {
            }

            @Override
            public void onError(int responseCode, String appKey, String appSecret, String msg) {
            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {
            }

            @Override
            public void onSetPushTime(int responseCode, String s) {
            }
        });
    }
}
