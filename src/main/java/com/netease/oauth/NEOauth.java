/*
 * Holds one process-wide instance that reads each provider's app credentials from JSON into
 * OauthConfig, sets up the QQ, Weibo and WeChat SDKs for the providers that are ready, and starts
 * third-party logins by numeric target. createInstance must run before getInstance, which
 * otherwise returns null; getInstance also sets the static product that getLoginAPIInstance uses
 * to build the login API for every token exchange. QQ and Weibo results arrive through the
 * listener objects, which save the token locally and exchange it for a mob token. The WeChat path
 * instead posts the code for an access token and then exchanges that.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.netease.loginapi.INELoginAPI;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;
import com.netease.loginapi.util.Trace;
import com.netease.oauth.expose.vo.PWXToken;
import com.netease.oauth.sina.AccessTokenKeeper;
import com.netease.oauth.tencent.QQAccessTokenKeeper;
import app.login.QqAuthResult;
import com.netease.oauth.tencent.WechatAccessToken;
import com.netease.oauth.tencent.WechatAccessTokenKeeper;
import com.netease.urs.android.http.HttpMethod;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一封装各个三方登录接口, 对接口的反复无常... 网易账号提供易用的接口, 不需要访问这个类.
 *
 *
 * @deprecated    internal use.
 *
 */
@Deprecated
public class NEOauth implements IOauth {
    /**
     * Application context, so the long-lived singleton does not hold on to an Activity.
     */
    private Context mContext;
    /**
     * Singleton built once by createInstance under the class lock; null until then.
     */
    private static NEOauth mNeOAuth;
    /**
     * Product shared by all callers: each getInstance or setProduct call overwrites it, and
     * getLoginAPIInstance reads it.
     */
    static String product;

    private AuthInfo mAuthInfo;
    /**
     * Replaced on each Weibo login request and read back by the result activities to finish
     * authorization.
     */
    private SsoHandler mSinaSSOHandler;
    private static WbAuthListener mSinaListener;
    private Tencent mTencent;
    /**
     * The listeners are static but assigned in the constructor, so they exist only after
     * createInstance has built the instance.
     */
    private static QQUiListener mQQListener;
    private IWXAPI mWXApi;
    private static final String TAG = "NEOauth";

    /**
     * configParser runs first so the OauthConfig values it writes are in place before the SDK
     * setup below reads the app ids, scope and redirect URL.
     */
    private NEOauth(Context context, Object config) {
        mContext = context.getApplicationContext();

        configParser(config);

        if (OauthConfig.isQQReady()) {
            try {
                mTencent = Tencent.createInstance(OauthConfig.QQ_APP_ID, context);
            } catch (Exception e) {
                // A failure is only logged; mTencent stays null, and later QQ login requests take
                // the logging branch instead of starting a login.
                OauthLog.e(TAG, "init Tencent QQ error..." + e.toString());
            }
        }

        if (OauthConfig.isSinaReady()) {
            // Fallback scope; setSINAConfiguration already stores this same default when the JSON
            // omits "scope".
            String scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
            if (OauthConfig.SINA_SCOPE != null){
                scope = OauthConfig.SINA_SCOPE;
            }
            String redirectUrl = "https://api.weibo.com/oauth2/default.html";
            if (OauthConfig.SINA_REDIRECT_URL != null){
                redirectUrl = OauthConfig.SINA_REDIRECT_URL;
            }
            // Registers app id, redirect URL and scope globally through WbSdk.install; the
            // AuthInfo object is not kept on this instance.
            AuthInfo authInfo = new AuthInfo(context, OauthConfig.SINA_APP_ID, redirectUrl, scope);
            WbSdk.install(mContext, authInfo);
        }

        if (OauthConfig.isWeChatReady()) {
            // The WeChat API object is created and registered once, then exposed through
            // getWechatInstance.
            mWXApi = WXAPIFactory.createWXAPI(mContext, OauthConfig.WECHAT_APP_ID);
            mWXApi.registerApp(OauthConfig.WECHAT_APP_ID);
        }

        // Both listeners are created whichever providers are configured.
        mQQListener = new QQUiListener();
        mSinaListener = new SinaWeiboAuthListener();
    }

    public static void createInstance(Context context, Object config) {
        // Null arguments are logged and ignored, so getInstance keeps returning null until a call
        // with both succeeds.
        if (context == null || config == null) {
            Log.e(TAG, "create instance error, context or config is null");
            return;
        }

        // The lock keeps concurrent first calls from building two instances; once one exists,
        // later calls are ignored even with a different config.
        synchronized (NEOauth.class) {
            if (mNeOAuth == null) {
                mNeOAuth = new NEOauth(context, config);
            }
        }
    }

    /**
     * Returns null if createInstance has not succeeded, but the product is stored either way.
     */
    public static NEOauth getInstance(String product) {
        setProduct(product);
        return mNeOAuth;
    }

    public static void setProduct(String product) {
        NEOauth.product = product;
    }

    /**
     * Builds a fresh login API for the current product on each call; every exchange after a
     * provider login goes through it.
     */
    public static INELoginAPI getLoginAPIInstance() {
        return URSdk.customize(product, null).build();
    }

    /**
     * Accepts either an array of provider entries or a single entry; each carries an int "target"
     * that picks the setter: 0 Alipay, 1 QQ, 3 Sina, 13 WeChat, any other value skipped. Config of
     * any other type sets nothing.
     */
    private void configParser(Object config) {
        if (config instanceof JSONArray) {
            JSONArray configArray = (JSONArray) config;
            if (configArray.length() > 0) {
                for (int i = 0; i < configArray.length(); i++) {
                    try {
                        JSONObject configSet = ((JSONArray) config).getJSONObject(i);
                        int target = configSet.getInt("target");
                        switch (target) {
                            case 0:
                                setAlipayConfiguration(configSet);
                                break;
                            case 1:
                                setQQConfiguration(configSet);
                                break;
                            case 3:
                                setSINAConfiguration(configSet);
                                break;
                            case 13:
                                setWechatConfiguration(configSet);
                                break;
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        OauthLog.e(TAG, OauthLog.stackWriter(e));
                        // An entry without an int target ends parsing, so later entries are not
                        // applied while earlier ones stay written to OauthConfig.
                        return;
                    }
                }
            }
        }

        if (config instanceof JSONObject) {
            try {
                int target = ((JSONObject) config).getInt("target");
                switch (target) {
                    case 0:
                        setAlipayConfiguration((JSONObject) config);
                        break;
                    case 1:
                        setQQConfiguration((JSONObject) config);
                        break;
                    case 3:
                        setSINAConfiguration((JSONObject) config);
                        break;
                    case 13:
                        setWechatConfiguration((JSONObject) config);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                OauthLog.e(TAG, OauthLog.stackWriter(e));
            }
        }
    }

    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * optString never throws on missing keys; only the scope has an explicit fallback.
     */
    private void setQQConfiguration(JSONObject config) throws JSONException {
        OauthConfig.QQ_APP_ID = config.optString("app_id");
        OauthConfig.QQ_APP_SECRET = config.optString("app_secret");
        OauthConfig.QQ_SCOPE = config.optString("scope", "get_simple_userinfo");
    }

    private void setSINAConfiguration(JSONObject config) throws JSONException {
        OauthConfig.SINA_APP_ID = config.optString("app_id");
        OauthConfig.SINA_APP_SECRET = config.optString("app_secret");
        OauthConfig.SINA_SCOPE = config.optString("scope", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Scope and redirect URL fall back to the same defaults the constructor uses.
        OauthConfig.SINA_REDIRECT_URL = config.optString("redirect_url", "https://api.weibo.com/oauth2/default.html");
    }

    private void setWechatConfiguration(JSONObject config) throws JSONException {
        OauthConfig.WECHAT_APP_ID = config.optString("app_id");
        OauthConfig.WECHAT_APP_SECRET = config.optString("app_secret");
        OauthConfig.WECHAT_SCOPE = config.optString("scope", "snsapi_userinfo");
    }

    /**
     * The constructor sets up no SDK for Alipay; these values are only stored here and logged.
     */
    private void setAlipayConfiguration(JSONObject config) throws JSONException {
        OauthConfig.ALIPAY_APP_ID = config.optString("app_id");
        OauthConfig.ALIPAY_APP_SECRET = config.optString("app_secret");
        OauthConfig.ALIPAY_PID = config.optString("pid");
        OauthConfig.ALIPAY_TARGET_ID = config.optString("target_id");
        OauthConfig.ALIPAY_SCOPE = config.optString("scope", "kuaijie");
        OauthLog.d(TAG, "appid: " + OauthConfig.ALIPAY_APP_ID);
        OauthLog.d(TAG, "pid: " + OauthConfig.ALIPAY_PID);
        OauthLog.d(TAG, "target_id: " + OauthConfig.ALIPAY_TARGET_ID);
        // 私钥不写入日志
        OauthLog.d(TAG, "rsa: " + (OauthConfig.ALIPAY_RSA_PRIV != null ? "******" : "null"));
    }

    @Override
    public void requestOauthLogin(int target, Activity activity) {
        // Passes an empty record, which the QQ and Sina branches ignore but the Alipay and WeChat
        // branches use as their code.
        requestOauthLogin(target, activity, "");
    }

    @Override
    public void requestOauthLogin(int target, Activity activity, String record) {
        // target uses the same numbering as configParser; an unknown target does nothing.
        switch (target) {
            case 0:
                OauthLog.d(TAG, "alipay code: " + record);
                // The code from the Alipay side goes straight to the login API for a mob token,
                // with no local SDK call.
                getLoginAPIInstance().requestExAlipayForMobToken(0, record);
                break;
            case 1:
                // Login starts only when an SDK instance exists and has no valid session; the
                // result is delivered to mQQListener once an OauthActivity forwards its
                // onActivityResult.
                if (mTencent != null && !mTencent.isSessionValid()) {
                    String scope = "get_simple_userinfo";
                    if (OauthConfig.QQ_SCOPE != null) {
                        scope = OauthConfig.QQ_SCOPE;
                    }
                    Trace.p(getClass(), "qq scrop:%s", scope);
                    mTencent.login(activity, scope, mQQListener);
                } else {
                    OauthLog.e(TAG, "tencent instance is null or session invalid...");
                }

                break;
            case 3:
                // A new handler for each request; the result activities fetch it through
                // getSinaSSOHandler to deliver the Weibo result, so it must be set before
                // authorize returns control.
                mSinaSSOHandler = new SsoHandler(activity);
                mSinaSSOHandler.authorize(mSinaListener);
                break;
            case 13:
                // 用获取到的code换取微信凭证
                fetchWechatAccessToken(record);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the code with the WeChat app id and secret; WXResponseReader turns the reply into a
     * WechatAccessToken, which onSuccess saves and then exchanges along with its openId.
     */
    private void fetchWechatAccessToken(String code) {
        Trace.p("Wechat", "Start:%s", code);
        URSHttp.async(new AsyncHttpComms.AsyncCommsCallback() {
            @Override
            public void onSuccess(Object data, AsyncCommsBuilder request, int status, Object raw) {
                Trace.p("Wechat", "Success:%s", data);
                WechatAccessToken token = (WechatAccessToken) data;
                WechatAccessTokenKeeper.writeAccessToken(mContext, token);
                getLoginAPIInstance().requestExchangeMobToken(13, token.accessToken, token.openId);
            }

            @Override
            public void onError(URSException e, AsyncCommsBuilder request, int status, Object raw) {
                // On error only showToast is called; no exchange is attempted.
                showToast("[" + e.getCode() + "]" + e.getMessage());
            }
        }).clearConditions().setResponseReader(new WXAuthorizer.WXResponseReader()).wantString()
                .request(HttpMethod.POST, "https://api.weixin.qq.com/sns/oauth2/access_token",
                new PWXToken(code, OauthConfig.WECHAT_APP_ID, OauthConfig.WECHAT_APP_SECRET));
    }


    /**
     * Receives the QQ SDK's login result once the activity forwards it through
     * Tencent.onActivityResultData.
     */
    private final class QQUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            QqAuthResult token = QqAuthResult.parse(response);
            // A response without an access token is dropped without an exchange or a log.
            if (token.hasAccessToken()) {
                // 保存QQ accesstoken到本地
                QQAccessTokenKeeper.writeAccessToken(mContext, token);

                // QQ exchanges with an empty second argument, where WeChat passes its openId.
                getLoginAPIInstance().requestExchangeMobToken(1, token.accessToken, "");
                OauthLog.i(TAG, "QQ onComplete000: " + token.toString());
            }
        }

        @Override
        public void onError(UiError uiError) {
            OauthLog.e("onError", "qq error: " + uiError.toString());
        }

        @Override
        public void onCancel() {
            OauthLog.e("onCancel", "QQ");
        }
    }

    private final class SinaWeiboAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(Oauth2AccessToken token) {
            // An invalid Weibo session is dropped without an exchange.
            if (token.isSessionValid()) {
                // 保存微博 accesstoken 到本地
                AccessTokenKeeper.writeAccessToken(mContext, token);
                getLoginAPIInstance().requestExchangeMobToken(3, token.getToken(),"");
            }
        }

        @Override
        public void cancel() {
            OauthLog.e("onCancel", "Sina");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            OauthLog.e("onError", "weibo error: " + errorMessage.getErrorMessage());
        }
    }

    /**
     * Null until the first Weibo login request on this instance.
     */
    public SsoHandler getSinaSSOHandler() {
        return mSinaSSOHandler;
    }

    /**
     * The result activities read this in onCreate to route QQ results back here.
     */
    public IUiListener getQQListener() {
        return mQQListener;
    }

    public Tencent getTencentInstance() {
        return mTencent;
    }

    public IWXAPI getWechatInstance() {
        return mWXApi;
    }

    private void showToast(String message) {

    }
}
