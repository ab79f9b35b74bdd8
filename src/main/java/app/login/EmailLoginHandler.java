/*
 * Runs the email-and-password login and the follow-up SMS ticket steps against the service. Each
 * action first reports a start event through the master and checks its arguments. When they are
 * empty it fails the callback with PARAMS_INVALID; otherwise it builds a POST request that
 * runAfterInit hands to the shared executor. Password login routes the response through a
 * CaptchaVerifyCallback that also holds a MailAccountRequest for the same email and password.
 */
package app.login;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.model.MailAccount;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.URSConfig;

import java.lang.ref.WeakReference;

public class EmailLoginHandler extends BaseLoginApi {

    // region 用于处理自定义密码逻辑
    private final static String[] mailDomains = new String[]{
            "126.com",
            "188.com",
            "vip.163.com"
    };
    // endregion

    public EmailLoginHandler(@NonNull RequestExecutor executor,
                             @NonNull IServiceKeeperMaster master) {
        super(executor, master);
    }

    /**
     * 针对邮箱地址以及密码的特殊处理
     */
    private String encodePassword(String email, String password) {
        String pwd = null;

        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            if (password.length() > 16) {
                int idx = email.lastIndexOf("@");
                if (idx != -1) {
                    String domain = email.substring(idx + 1);
                    if (ParamValidator.contains(domain, mailDomains)) {
                        password = password.substring(0, 16);
                        pwd = PasswordEncoder.encode(password);
                    } else {
                        pwd = PasswordEncoder.encode(password);
                    }
                } else {
                    pwd = PasswordEncoder.encode(password);
                }
            } else {
                pwd = PasswordEncoder.encode(password);
            }
        } else {
            // An empty email or password skips the length rule and passes the password through
            // unchanged.
            pwd = PasswordEncoder.encode(password);
        }

        return pwd;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Package-private entry that takes an optional captcha token; loginByEmail is the public path
     * without one.
     */
    void loginWithPassword(@NonNull String email,
                           @NonNull String password,
                           boolean isMd5,
                           @NonNull final WeakReference<Activity> activityRef,
                           String token,
                           ResultCallback<MailAccount> callback,
                           CaptchaListener listener) {
        ResultLogBuilder.create("START_LOGIN")
                .setCategory("EmailPwd")
                .setAction(email)
                .putExtra("isMD5", isMd5)
                .report(master);
        // The config is fetched before the request is built because its captcha builder feeds the
        // verify callback; if the lookup fails, the callback gets that exception and nothing is
        // sent.
        if (!ParamValidator.anyEmpty(email, password)) {
            final URSConfig config;
            try {
                config = ModuleAccess.getConfig(master);
            } catch (URSException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
                return;
            }
            final CaptchaConfiguration.Builder builder = config.getCaptchaConfigBuilder();
            final MailAccountRequest outerTask = new MailAccountRequest(this, email, password, isMd5, listener, activityRef, callback);
            final CaptchaVerifyCallback<MailAccount> internalTask = new CaptchaVerifyCallback<>(
                    master,
                    activityRef,
                    builder,
                    callback,
                    listener,
                    outerTask);

            final RequestBuilder2 request = new RequestBuilder2()
                    .setPath("/uns/sdk/login/mail/pwd/v1/login")
                    .setAllowNullResult(false)
                    .putJson("username", email)
                    .putJson("pwd", isMd5 ? password : encodePassword(email, password))
                    .post();
            // The token, when present, travels in the cp header; loginByEmail always passes null.
            if (token != null) {
                request.putHeader("cp", token);
            }

            // The request is executed only through runAfterInit, which also receives the callback.
            ModuleAccess.runAfterInit(master, callback, new NFunc0() {
                @Override
                public void call() {
                    executor.execute(request, internalTask);
                }
            });
        } else {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID,
                        "邮箱、密码不能为空"));
            }
        }



    }

    public void loginByEmail(@NonNull final String email,
                                      @NonNull final String password,
                                      boolean isMd5,
                                      @NonNull final WeakReference<Activity> activityRef,
                                      ResultCallback<MailAccount> callback,
                                      CaptchaListener listener) {

        loginWithPassword(email, password, isMd5, activityRef, null, callback, listener);
    }




    // region 发送验证码
    public void sendSms(final String ticket, final ResultCallback<ReceiveSMSResult> callback) {
        ResultLogBuilder.create("SEND_SMS_START")
                .setSource("2")
                .putExtra("ticket", ticket)
                .report(master);
        if (!ParamValidator.anyEmpty(ticket)) {
            final RequestBuilder2 request = new RequestBuilder2()
                    .setPath("/uns/sdk/login/mail/pwd/v1/send")
                    .setAllowNullResult(false)
                    .putJson("ticket", ticket)
                    .post();

            ModuleAccess.runAfterInit(master, callback, new NFunc0() {
                @Override
                public void call() {
                    executor.execute(request, callback);
                }
            });
        } else {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID, "ticket不能为空"));
            }
        }
    }

    public void verifySms(final String ticket,
                          final boolean checkUpSms,
                          final String smsCode,
                          final ResultCallback<Object> callback) {
        ResultLogBuilder.create("SECONDARY_CERTIFICATION_START")
                .putExtra("checkUpSms", checkUpSms)
                .putExtra("ticket", ticket)
                .putExtra("SMSCode", smsCode)
                .report(master);
        // The ticket is always required, but the code is required only when checkUpSms is false:
        // checkUpSms true with an empty smsCode passes, while checkUpSms false with an empty
        // smsCode fails with PARAMS_INVALID.
        if (!TextUtils.isEmpty(ticket) && (checkUpSms || !TextUtils.isEmpty(smsCode))) {
            // Unlike the send and login requests, this one does not call
            // setAllowNullResult(false).
            final RequestBuilder2 request = new RequestBuilder2()
                    .setPath("/uns/sdk/login/mail/pwd/v1/verify")
                    .putJson("checkUpSms", checkUpSms)
                    .putJson("ticket", ticket)
                    .putJson("verifyCode", smsCode)
                    .post();

            ModuleAccess.runAfterInit(master, callback, new NFunc0() {
                @Override
                public void call() {
                    executor.execute(request, callback);
                }
            });
        } else if (callback != null) {
            callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID,
                    "参数不能为空，请传入有效参数！"));
        }
    }
    // endregion 发送验证码
}
