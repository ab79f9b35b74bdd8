/*
 * Starts WeChat OAuth. The constructor creates and registers a WeChat API object for appKey.
 * startAuth sends an authorization request when the WeChat app is installed and otherwise posts a
 * WX_NOT_INSTALLED error. handleIntent passes returning intents to the SDK. appKey and scope come
 * from the base handler.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.login.auth.wx.WXAuthConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatAuthTask extends BaseAuthHandler<WXAuthConfig> {
    private final IWXAPI wxApi;

    public WeChatAuthTask(Context context, WXAuthConfig config, Handler callback) {
        super(config, callback);
        wxApi = WXAPIFactory.createWXAPI(context, appKey, true);
        wxApi.registerApp(appKey);
    }

    @Override
    public void startAuth(Activity activity, String... extra) {
        // The first extra argument, if present, becomes the state; otherwise a fixed default state
        // is used.
        String state = (extra != null && 0 < extra.length) ? extra[0] : "urs-sdk-android-oauth-wx";
        final IWXAPI api = this.wxApi;
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.state = state;
            req.scope = scope;
            api.sendReq(req);
        } else {
            postResult(AuthResult2.ofError(URSException.create(SDKCode.WX_NOT_INSTALLED, "微信未安装")));
        }
    }

    public void handleIntent(Intent data, IWXAPIEventHandler callback) {
        wxApi.handleIntent(data, callback);
    }

    public void onAuthFailure(String code) {
        // Posts the given code through postResult as an OAuth-code result.
        postResult(AuthResult2.ofOauthCode(code));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base class's onStart, so unregistering happens once the base start has
        // completed.
        wxApi.unregisterApp();
    }
}
