/*
 * Declares login through WeChat, QQ, Weibo and Alipay authorization. Each login method takes an
 * Activity and a URSCallback that receives an OAuthToken. The interface also covers passing
 * activity results on, logging out, the authorization configs and a minimum interval between
 * calls.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.OAuthToken;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;

import java.util.List;

/**
 * Login through third-party authorization (WeChat, QQ, Weibo, Alipay).
 */
public interface AuthLoginModule {
    void setUpAuthConfigs(List<AuthConfig> list) throws URSException;

    void setMinCallInterval(long callTimeForInterval);

    void loginByWechatOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop);

    void loginByQQOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop);

    void loginByWeiboOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop);

    void loginByAliPayOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Unlike the other overload, this one names the AuthChannel that the activity result belongs
     * to.
     */
    void onActivityResult(@NonNull AuthChannel sourceId, int requestCode, int resultCode, Intent data);

    void authLogout();

    /**
     * Like onActivityResult, logout comes in two forms: one for all channels and one that takes a
     * single AuthChannel.
     */
    void authLogout(AuthChannel authChannel);
}
