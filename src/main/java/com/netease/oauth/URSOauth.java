/*
 * Connects third-party OAuth login (WeChat, QQ, Weibo, Alipay) to the URSInstance of one product.
 * Callers first run the static setup(product, configs), which builds an instance, registers it
 * with NELoginAPIFactory and hands the converted configs to the URSInstance. obtain(product) later
 * fetches the registered capability, or returns an UninitializedURSOauth when the URSInstance or
 * the capability is missing. authorize wraps the caller's callback so that each OAuthToken comes
 * back as an OauthToken, applies the shared minimum call interval and then picks a login method by
 * channel. Activity results and logouts are forwarded with the public channel mapped to the
 * internal enum, and each forwarding method skips its call when mURSInstance is null.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.netease.loginapi.CallbackAdapter;
import com.netease.loginapi.NELoginAPIFactory;
import com.netease.loginapi.URSdkCapability;
import com.netease.loginapi.URSdkEnv;
import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.OauthToken;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.oauth.expose.AuthConfig;
import com.netease.urs.URSInstance;
import com.netease.urs.err.URSException;
import com.netease.urs.model.OAuthToken;
import com.netease.urs.modules.login.auth.AuthChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class URSOauth implements URSdkCapability, IAuth, MethodReserved {

    /**
     * Capability key: getName returns it and obtain passes it to NELoginAPIFactory.getCapability,
     * so both lookups use the same name.
     */
    private static final String NAME = "urs-oauth";

    private static final SparseArray<Long> sTimes = new SparseArray<Long>();
    /**
     * Static, so every product shares it; authorize pushes the current value into the URSInstance
     * on each call, so a change made through setMinCallInterval applies from the next authorize.
     * Default: 3 seconds, i.e. 3000 ms.
     */
    private static long CONFIG_MIN_REQ_INTERVAL = TimeUnit.SECONDS.toMillis(3);// 最小接口调用间隔，单位毫秒

    private Context mAppContext;
    private final String product;
    private final URSInstance mURSInstance;

    /**
     * Package-private, so outside code gets instances only through the static setup or obtain.
     */
    URSOauth(String product, URSInstance instance) {
        this.product = product;
        this.mURSInstance = instance;
    }

    @Override
    public String[] requirePermissions() {
        return new String[0];
    }

    @Override
    public void setup(URSdkEnv environment) {
        // Keeps the context supplied by the SDK environment; getContext returns it unchanged.
        this.mAppContext = environment.getContext();
    }


    @Override
    public void release() throws URSCapabilityException {
    }

    /**
     * 对外的登录授权类型转向内部的登录授权类型
     *
     * @param ch 登录授权类型
     * @return AuthChannel转化的授权类型
     */
    private AuthChannel getNewChannel(AuthConfig.AuthChannel ch) {
        // Channels with no case below stay UNKNOWN; the V2 and UNIONID variants collapse onto
        // their base channel, e.g. ALIPAY_V2 becomes ALIPAY and QQ_UNIONID becomes QQ.
        AuthChannel authChannel = AuthChannel.UNKNOWN;
        switch (ch) {
            case ALIPAY_V2:
            case ALIPAY:
                authChannel = AuthChannel.ALIPAY;
                break;
            case QQ_UNIONID:
            case QQ:
                authChannel = AuthChannel.QQ;
                break;
            case SINAWEIBO:
                authChannel = AuthChannel.SINAWEIBO;
                break;
            case WEIXIN:
                authChannel = AuthChannel.WEIXIN;
                break;
            default:
                break;

        }
        return authChannel;
    }

    /**
     * 外部的登录授权编码转向URSAPI的枚举类型
     *
     * @param authCode 授权类型编码
     * @return URSAPI类型
     */
    private URSAPI getURSAPICode(int authCode) {
        // Maps the numeric channel code to a URSAPI value, e.g. 103 gives AUTH_ALIPY_V2 and 29
        // gives AUTH_QQ_UNIONID; any other code yields null, and authorize passes that null on to
        // the CallbackAdapter unchanged.
        URSAPI ursapi = null;
        switch (authCode) {
            case 1:
                ursapi = URSAPI.AUTH_QQ;
                break;
            case 3:
                ursapi = URSAPI.AUTH_SINA_WEIBO;
                break;
            case 13:
                ursapi = URSAPI.AUTH_WX;
                break;
            case 103:
                ursapi = URSAPI.AUTH_ALIPY_V2;
                break;
            case 0:
                ursapi = URSAPI.AUTH_ALIPAY;
                break;
            case 29:
                ursapi = URSAPI.AUTH_QQ_UNIONID;
                break;
            default:
                break;
        }

        return ursapi;
    }


    public static URSOauth obtain(String product) {
        URSInstance ursInstance = NELoginAPIFactory.getURSInstance(product);
        // Without a URSInstance for the product there is nothing to wrap, so the uninitialized
        // variant is returned instead of null.
        if (ursInstance == null) {
            return new UninitializedURSOauth(product);
        }

        // The cast assumes that whatever is registered under NAME for this product is a URSOauth.
        URSOauth check = (URSOauth) NELoginAPIFactory.getCapability(product, NAME);
        if (check == null) {
            return new UninitializedURSOauth(product);
        } else {
            return check;
        }
    }

    /**
     * 设置最小接口调用间隔
     *
     * @param interval 间隔时间
     */
    public static void setMinCallInterval(long interval) {
        // Takes milliseconds and is not range-checked.
        CONFIG_MIN_REQ_INTERVAL = interval;
    }

    /**
     * 初始化设置三方登录授权类型
     *
     * @param product 产品名
     * @param configs 设置不同的授权类型
     */
    public static void setup(@NonNull String product, AuthConfig... configs) {
        URSInstance ursInstance = NELoginAPIFactory.getURSInstance(product);
        // With no URSInstance for the product, nothing is registered, so obtain will keep
        // returning UninitializedURSOauth.
        if (ursInstance == null) return;
        URSOauth urlOauth = new URSOauth(product, ursInstance);
        // Registration happens before support runs, so the capability stays registered even if
        // support throws.
        NELoginAPIFactory.setup(product, urlOauth);
        urlOauth.support(configs);
    }


    /**
     * 支持传单个或者多个{@link AuthConfig}，设置支持三方登录类型
     */
    private void support(AuthConfig... configs) {
        // A null or empty config list leaves the URSInstance's auth configs untouched.
        if (mURSInstance == null || configs == null || configs.length <= 0) return;
        List<com.netease.urs.modules.login.auth.AuthConfig> auths = new ArrayList<com.netease.urs.modules.login.auth.AuthConfig>();
        for (AuthConfig config : configs) {
            auths.add(config.convert());
        }

        try {
            // A URSException is printed and rethrown as an unchecked
            // UnsupportedOperationException, which propagates out of the static setup.
            mURSInstance.setUpAuthConfigs(auths);
        } catch (URSException e) {
            e.printStackTrace();
            throw new UnsupportedOperationException("暂不支持该三方授权");
        }
    }

    @Override
    public void authorize(final Activity activity, final AuthConfig.AuthChannel channel, final URSAPICallback callback, final String... scopes) {
        // The URSAPI code comes from channel.code through getURSAPICode, and the callback result
        // is wrapped as an OauthToken. The adapter is built before the null check, so it is still
        // created when mURSInstance is null.
        CallbackAdapter<OAuthToken> adapter = new CallbackAdapter<OAuthToken>(getURSAPICode(channel.code), new URSAPIBuilder(activity.getApplication(), callback, "")) {
            @Override
            public Object processResult(int code, OAuthToken data) {
                return new OauthToken(data);
            }
        };

        if (mURSInstance != null) {
            // The interval must be set before the login call below so that the call obeys it.
            mURSInstance.setMinCallInterval(CONFIG_MIN_REQ_INTERVAL);
            // QQ and QQ_UNIONID share loginByQQOauth, and the two Alipay variants share
            // loginByAliPayOauth; they differ only in the URSAPI code given to the adapter.
            switch (channel) {
                case WEIXIN:
                    mURSInstance.loginByWechatOauth(activity, adapter, scopes);
                    break;
                case QQ:
                case QQ_UNIONID:
                    mURSInstance.loginByQQOauth(activity, adapter, scopes);
                    break;
                case SINAWEIBO:
                    mURSInstance.loginByWeiboOauth(activity, adapter, scopes);
                    break;
                case ALIPAY:
                case ALIPAY_V2:
                    mURSInstance.loginByAliPayOauth(activity, adapter, scopes);
                    break;
                default:
                    // Any channel not listed throws, but only when mURSInstance is non-null.
                    throw new UnsupportedOperationException("暂不支持该三方授权");
            }
        }
    }

    @Deprecated
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards without a channel, leaving the URSInstance to handle the result without one.
        if (mURSInstance != null) {
            mURSInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityResult(AuthConfig.AuthChannel channel, int requestCode, int resultCode, Intent data) {
        if (mURSInstance != null) {
            // The public channel is mapped through getNewChannel first, so an unmapped channel
            // arrives as UNKNOWN.
            mURSInstance.onActivityResult(getNewChannel(channel), requestCode, resultCode, data);
        }
    }

    @Override
    public void logout(AuthConfig.AuthChannel channel) {
        if (mURSInstance != null) {
            // The channel is mapped the same way as in onActivityResult; the no-argument logout
            // below calls authLogout with no channel at all.
            mURSInstance.authLogout(getNewChannel(channel));
        }
    }

    @Override
    public void logout() {
        if (mURSInstance != null) {
            mURSInstance.authLogout();
        }
    }


    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public Object get() {
        // The capability object is this instance itself.
        return this;
    }

    public Context getContext() {
        return mAppContext;
    }
}
