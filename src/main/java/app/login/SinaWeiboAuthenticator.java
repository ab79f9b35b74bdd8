/*
 * Wraps the Weibo SDK for third-party login. The constructor registers the app with the key,
 * redirect URL and scope from the config, and posts an error result if SDK initialisation fails.
 * startAuth keeps the activity weakly and starts authorisation, mapping each listener outcome to
 * an AuthResult2 through postResult. onActivityResult must then forward the activity result to the
 * SDK using the activity from startAuth.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.login.auth.sina.SinaWeiboAuthConfig;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.lang.ref.WeakReference;

/**
 * 新浪微博第三方授权
 */

public class SinaWeiboAuthenticator extends BaseAuthHandler<SinaWeiboAuthConfig> {

    /**
     * Set by startAuth and read by onActivityResult; held weakly so a finished activity can be
     * collected, in which case the result is not forwarded.
     */
    private WeakReference<Activity> activityRef;
    private final IWBAPI wbApi;

    public SinaWeiboAuthenticator(Context context, SinaWeiboAuthConfig config, Handler handler) {
        super(config, handler);

        AuthInfo authInfo = new AuthInfo(context, config.getAppKey(), config.getRedirectURL(), config.getScope());
        wbApi = WBAPIFactory.createWBAPI(context);
        wbApi.registerApp(context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailure(Exception e) {
                // This failure is posted even when no authorisation has been started.
                postResult(AuthResult2.ofError(URSException.create(SDKCode.WEIBO_INIT_FAILURE, "新浪微博SDK初始化失败", e)));
            }
        });
    }

    @Override
    public void startAuth(Activity activity, String... scopes) {
        activityRef = new WeakReference<>(activity);
        wbApi.authorize(activity, new WbAuthListener() {

            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                // A completed flow can still carry an unusable token; only a valid session
                // produces an access-token result, which carries both the token string and the
                // full token object.
                if (oauth2AccessToken.isSessionValid()) {
                    postResult(AuthResult2.ofAccessToken(oauth2AccessToken.getAccessToken(), oauth2AccessToken));
                } else {
                    postResult(AuthResult2.ofError(URSException.create(SDKCode.WEIBO_TOKEN_INVALID, "新浪微博授权token无效")));
                }
            }

            @Override
            public void onError(UiError error) {
                // The SDK's error message is appended so it reaches the caller.
                postResult(AuthResult2.ofError(URSException.create(SDKCode.WEIBO_OAUTH_ERROR, "新浪微博授权失败 : " + error.errorMessage)));
            }

            @Override
            public void onCancel() {
                postResult(AuthResult2.ofError(URSException.create(SDKCode.WEIBO_OAUTH_CANCELED, "新浪微博授权取消")));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handler processes the result before the SDK callback runs.
        super.onActivityResult(requestCode, resultCode, data);

        // Before startAuth has run, activityRef is null and nothing is forwarded.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && wbApi != null) {
                wbApi.authorizeCallback(activity, requestCode, resultCode, data);
            }
        }
    }
}
