/*
 * Runs an Alipay authorization. startAuth builds the auth parameters from the config, signs them
 * with the client private key and hands the combined string to a background AuthV2Task. That task
 * calls the Alipay SDK's authV2 off the main thread and returns either a wrapped result or the
 * thrown exception. onPostExecute then runs on the main thread and turns that value into an
 * AuthResult2 posted through postResult.
 */
package app.login;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.alipay.sdk.app.AuthTask;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.login.auth.ali.AlipayAuthConfig;

import java.util.Map;

public class AlipayAuthTask extends BaseAuthHandler<AlipayAuthConfig> {
    public AlipayAuthTask(AlipayAuthConfig config, Handler callback) {
        super(config, callback);
    }

    @Override
    public void startAuth(Activity activity, String... outer) {
        Map<String, String> authInfoMap =
                AlipaySignUtils.buildAuthParams(config.getPid(), config.getAppId(), config.getTargetId(), true);
        String info = AlipaySignUtils.toQueryString(authInfoMap);
        String sign = AlipaySignUtils.sign(authInfoMap, config.getAlipayPrivateClientKey(), true);
        // The query string and the signature are joined with a single "&" into the one string that
        // authV2 receives.
        final String authInfo = info + "&" + sign;
        new AuthV2Task(authInfo).execute(activity);
    }

    class AuthV2Task extends AsyncTask<Activity, Void, Object> {
        private final String authInfo;

        public AuthV2Task(String authInfo) {
            this.authInfo = authInfo;
        }

        @Override
        protected Object doInBackground(Activity... params) {
            try {
                Activity activity = params[0];
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                return new AuthResult3(result, true);
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            // A value that is neither an Exception nor an AuthResult3 posts nothing.
            if (o instanceof Exception) {
                Exception ex = (Exception) o;
                postResult(AuthResult2.ofError(URSException.create(SDKCode.ALIPAY_OAUTH_ERROR, "支付宝授权登录异常", ex)));
            } else if (o instanceof AuthResult3) {
                AuthResult3 r = (AuthResult3) o;
                if (r.isSuccess()) {
                    postResult(AuthResult2.ofAccessToken(r.getAccessToken(), r.getPayload()));
                } else {
                    postResult(AuthResult2.ofError(URSException.create(SDKCode.ALIPAY_OAUTH_ERROR, "支付宝授权登录失败：" + r.toString())));
                }
            }
        }
    }
}
