/*
 * Runs third-party login per channel. addAuthConfigs turns each supported config into a handler
 * keyed by its channel. authorize stores the caller's callback under that channel and starts the
 * handler. The handler's outcome comes back as a message on the main-thread resultHandler.
 * onAuthResult then takes the pending callback and, on success, posts the token or code to the
 * OAuth login path once SDK init has run. At most one callback per channel is pending, so a second
 * authorize on the same channel replaces the first callback, which is then never called.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;
import com.netease.urs.model.OAuthToken;
import com.netease.urs.model.URSConfig;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.auth.ali.AlipayAuthConfig;
import com.netease.urs.modules.login.auth.sina.SinaWeiboAuthConfig;
import com.netease.urs.modules.login.auth.wx.WXAuthConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Third-party login: runs the platform authorization of the channel's handler (made from the
 * configs the business sets up), then signs in at URS with the token or code it gave.
 */
public class OAuthManager extends BaseLoginApi {
    private final Context context;
    /**
     * One handler per channel; a second config of the same kind replaces the earlier handler.
     */
    private final Map<AuthChannel, BaseAuthHandler<?>> handlers = new HashMap<>();
    private final Map<AuthChannel, URSCallback<OAuthToken>> pending = new HashMap<>();
    /**
     * Stays 0 until setAuthTimeout is called, so by default every authorize passes the rate check.
     */
    private long minInterval;
    private long lastAuthTime;

    /**
     * Bound to the main looper, so onAuthResult always runs on the main thread. Messages whose
     * what is not 0xff, or whose obj is not an AuthResult2, are ignored.
     */
    private final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0xff && msg.obj instanceof AuthResult2) {
                AuthResult2 result = (AuthResult2) msg.obj;
                onAuthResult(result.channel, result.toResult());
            }
        }
    };

    public OAuthManager(Context context, RequestExecutor executor, IServiceKeeperMaster master, URSConfig config) {
        super(executor, master);
        this.context = context;
        // Errors from unsupported configs are only printed here. Supported configs in the same
        // list are still registered before the exception reaches this catch.
        if (config != null && config.getAuthConfigList() != null) {
            try {
                addAuthConfigs(config.getAuthConfigList());
            } catch (URSException e) {
                e.printStackTrace();
            }
        }
    }

    public void addAuthConfigs(List<AuthConfig> list) throws URSException {
        if (list == null) return;
        URSException unsupported = null;
        for (AuthConfig config : list) {
            if (config instanceof WXAuthConfig) {
                handlers.put(AuthChannel.WEIXIN, new WeChatAuthTask(context, (WXAuthConfig) config, resultHandler));
            } else if (config instanceof SinaWeiboAuthConfig) {
                handlers.put(AuthChannel.SINAWEIBO, new SinaWeiboAuthenticator(context, (SinaWeiboAuthConfig) config, resultHandler));
            } else if (config instanceof AlipayAuthConfig) {
                handlers.put(AuthChannel.ALIPAY, new AlipayAuthTask((AlipayAuthConfig) config, resultHandler));
            } else if (unsupported == null) {
                unsupported = URSException.create(662050, "暂不支持该三方授权");
            }
        }
        if (unsupported != null) {
            throw unsupported;
        }
    }

    public void setAuthTimeout(long interval) {
        this.minInterval = interval;
    }

    public void authorizeWeixin(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        authorize(AuthChannel.WEIXIN, activity, callback, scopes);
    }

    public void authorizeQq(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        authorize(AuthChannel.QQ, activity, callback, scopes);
    }

    public void authorizeWeibo(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        authorize(AuthChannel.SINAWEIBO, activity, callback, scopes);
    }

    public void authorizeAlipay(Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        authorize(AuthChannel.ALIPAY, activity, callback, scopes);
    }

    private void authorize(AuthChannel channel, Activity activity, URSCallback<OAuthToken> callback, String... scopes) {
        // With no callback nothing happens, not even the timestamp update used by the rate check.
        if (callback == null) return;
        BaseAuthHandler<?> handler = handlers.get(channel);
        if (handler == null) {
            callback.onError(URSException.create(662050, "未配置该三方授权"));
            return;
        }
        long now = System.currentTimeMillis();
        // Example: with minInterval 3000 and the last start at t=10000, a call at t=12000 fails
        // with 662051 and lastAuthTime stays 10000, while a call at 13000 proceeds. One timestamp
        // is shared by all channels.
        if (now - lastAuthTime < minInterval) {
            callback.onError(URSException.create(662051, "授权调用过于频繁"));
            return;
        }
        // Stamped only after the handler lookup succeeds, so calls for unconfigured channels do
        // not count against the interval.
        lastAuthTime = now;
        pending.put(channel, callback);
        handler.startAuth(activity, scopes);
    }

    private void onAuthResult(AuthChannel channel, AuthResult result) {
        // remove makes each result one-shot: a repeated result, or one arriving after cancelAuth
        // or onStop, finds no callback and is dropped.
        final URSCallback<OAuthToken> callback = pending.remove(channel);
        if (callback == null) return;
        if (result.getError() != null) {
            callback.onError(result.getError());
            return;
        }
        // Sends the channel's enum name as target, plus whichever of accessToken and code the
        // result carries. setAllowNullResult(false) is set on the request.
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath(XUrl.Login.OAUTH_LOGIN)
                .setAllowNullResult(false)
                .putJson("target", channel.name())
                .putJson("accessToken", result.getAccessToken())
                .putJson("code", result.getCode())
                .post();
        final UrsCallbackAdapter<OAuthToken> adapter = new UrsCallbackAdapter<>(callback, OAuthToken.class);
        // Sending is deferred through runAfterInit. The adapter, passed both there and to execute,
        // turns the answer into an OAuthToken for the caller's callback.
        ModuleAccess.runAfterInit(master, adapter, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, adapter);
            }
        });
    }

    /**
     * Hands an intent WeChat started the entry activity with to the WeChat authorization, if one
     * is set up. Returns false when there is none.
     */
    public boolean handleWXIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        BaseAuthHandler<?> handler = handlers.get(AuthChannel.WEIXIN);
        if (handler instanceof WeChatAuthTask) {
            ((WeChatAuthTask) handler).handleIntent(intent, eventHandler);
            return true;
        }
        return false;
    }

    public void onWXAuthResp(SendAuth.Resp resp) {
        BaseAuthHandler<?> handler = handlers.get(AuthChannel.WEIXIN);
        if (!(handler instanceof WeChatAuthTask)) return;
        if (resp.errCode == 0) {
            ((WeChatAuthTask) handler).onAuthFailure(resp.code);
        } else {
            // A non-zero errCode becomes an error result with WX_OAUTH_FAIL, and the numeric code
            // is appended to its message.
            handler.postResult(AuthResult2.ofError(URSException.create(SDKCode.WX_OAUTH_FAIL, "微信授权失败：" + resp.errCode)));
        }
    }

    /**
     * Every handler sees every activity result, so each has to ignore request codes that are not
     * its own. dispatchActivityResult targets a single channel instead.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAuthHandler<?> handler : handlers.values()) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dispatchActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent data) {
        BaseAuthHandler<?> handler = handlers.get(channel);
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only forgets the callback and does not stop the handler's authorization; its later result is
     * dropped in onAuthResult.
     */
    public void cancelAuth(AuthChannel channel) {
        pending.remove(channel);
    }

    public void cancelAll() {
        pending.clear();
    }

    @Override
    public void onStart() {
        for (BaseAuthHandler<?> handler : handlers.values()) {
            handler.onStart();
        }
    }

    @Override
    public void onStop() {
        // Stopping also clears all pending callbacks, so an authorization that finishes after
        // onStop is never reported.
        for (BaseAuthHandler<?> handler : handlers.values()) {
            handler.onStop();
        }
        pending.clear();
    }
}
