/*
 * Registers with Mi push using the app id and key read from the manifest in onInit.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import pushutil.ManifestConfig;

public class XiaomiPushChannel extends BasePushChannel {
    private String appId;
    private String appKey;

    /**
     * 构造函数
     * @param context 上下文
     */
    public XiaomiPushChannel(Context context) {
        super(context);
    }

    /**
     *
     * @throws Exception 异常
     */
    @Override
    public void onInit() throws Exception {
        // Read while the super constructor runs; the fields have no initializers, so these values
        // persist.
        appId = ManifestConfig.getValue(context, "XIAOMI_APP_ID");
        appKey = ManifestConfig.getValue(context, "XIAOMI_APP_KEY");

    }

    /**
     *
     * @throws Exception 异常
     */
    @Override
    public void onStartPush() throws Exception {
        String token = MiPushClient.getRegId(context);
        // A non-empty stored registration id leads to enablePush first; registerPush runs in
        // either case.
        if (!TextUtils.isEmpty(token)) {
            MiPushClient.enablePush(context);
        }
        MiPushClient.registerPush(context, appId, appKey);
    }
}
