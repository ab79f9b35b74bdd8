/*
 * Adapts the legacy login API to one URSInstance. Each supported call starts the matching instance
 * operation with a CallbackAdapter labelled by a URSAPI value, then returns that value's code, or
 * 0 where UNKNOWN is the label. Shorter overloads fill in defaults and delegate to the fullest
 * form. Calls with no matching operation go through unsupported, which reports an error to the
 * builder's callback at once. Calls that take no token use the token of the instance's current
 * login result.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.MobileRegisterInfo;
import com.netease.loginapi.expose.vo.MobileSecureCenterUrlConfig;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.URSInstance;
import com.netease.urs.model.LoginResult;

import java.util.HashMap;

/**
 * The URS API of one SDK instance: each call goes to the instance's login service, and its result
 * comes back to the business callback through a CallbackAdapter. Calls the instance has no
 * service for are answered with an error.
 */
class URSdkImpl extends HandlerRegistry {
    /**
     * Handed back by getApplicationContext.
     */
    private final Context context;
    /**
     * Supplies the callback, the tag and the instance id for every call on this object.
     */
    private final URSAPIBuilder builder;
    /**
     * Resolved once in the constructor, so every call on this object goes to the same login
     * service.
     */
    private final URSInstance instance;

    URSdkImpl(Context context, URSAPIBuilder builder) {
        this.context = context;
        this.builder = builder;
        // The builder must already carry the instance id here, because the instance is looked up
        // by it.
        this.instance = NELoginAPIFactory.getURSInstance(builder.getInstanceId());
    }

    /**
     * A fresh adapter is built for each call, labelled with the URSAPI its result belongs to;
     * processResult passes the service's result through unchanged, whatever the code.
     */
    private <T> CallbackAdapter<T> adapter(URSAPI api) {
        return new CallbackAdapter<T>(api, builder) {
            @Override
            public Object processResult(int code, T res) {
                return res;
            }
        };
    }

    /**
     * Reports the call as unsupported right away, on the calling thread: UNKNOWN api, the same
     * error type that failed HTTP requests use, code and sub code -1, a fixed message, no
     * exception and the builder's tag. With no callback nothing is reported. It returns 0, unlike
     * supported calls, which return their URSAPI code.
     */
    private int unsupported() {
        URSAPICallback callback = builder.getCallback();
        if (callback != null) {
            callback.onError(URSAPI.UNKNOWN, 536870912, -1, -1, "不支持该接口", null, builder.getTag());
        }
        return 0;
    }

    @Override
    public int requestURSLogin(String ssn, String password, URSCaptchaConfiguration configuration) {
        // The cast picks the five-argument overload; with no options the call is a mail login.
        return requestURSLogin(ssn, password, (LoginOptions) null, configuration, null);
    }

    @Override
    public int requestURSLogin(String ssn, String password, LoginOptions loginOptions,
                               URSCaptchaConfiguration configuration, CaptchaListener captchaListener) {
        // Only an explicit MOBILE account type takes the phone path; UNKNOWN, EMAIL and null
        // options all log in by mail. Example: new LoginOptions(AccountType.MOBILE) returns 116,
        // any other returns 106.
        if (loginOptions != null && loginOptions.accuntType == LoginOptions.AccountType.MOBILE) {
            instance.loginByPhoneNum(ssn, password, false, null, adapter(URSAPI.MOBILE_LOGIN), captchaListener);
            return URSAPI.MOBILE_LOGIN.code;
        }
        instance.loginByMail(ssn, password, false, null, adapter(URSAPI.LOGIN), captchaListener);
        return URSAPI.LOGIN.code;
    }

    @Override
    public int requestURSLogin(String ssn, String password, boolean cookieKey, URSCaptchaConfiguration configuration) {
        return requestURSLogin(ssn, password, (LoginOptions) null, configuration, null);
    }

    @Override
    public int requestURSLogin(String ssn, String password, LoginOptions loginOptions, URSCaptchaConfiguration configuration) {
        return requestURSLogin(ssn, password, loginOptions, configuration, null);
    }

    @Override
    public int aquireSmsCode(String sms, URSCaptchaConfiguration configuration) {
        // Type 0 and no captcha listener are the defaults here.
        return aquireSmsCode(0, sms, configuration, null);
    }

    @Override
    public int aquireSmsCode(int type, String sms, URSCaptchaConfiguration configuration) {
        return aquireSmsCode(type, sms, configuration, null);
    }

    @Override
    public int aquireSmsCode(int type, String sms, URSCaptchaConfiguration configuration, CaptchaListener captchaListener) {
        instance.receiveSMSCode(sms, null, adapter(URSAPI.AQUIRE_SMS_CODE), captchaListener);
        // The result is labelled AQUIRE_SMS_CODE, so the caller gets 114.
        return URSAPI.AQUIRE_SMS_CODE.code;
    }

    /**
     * An empty code means the user has sent the upstream unlock SMS, so the login checks that.
     */
    @Override
    public int vertifySmsCode(String sms, String smsCode, LoginOptions loginOptions) {
        // TextUtils.isEmpty also treats null as empty, so a null code takes the upstream SMS path
        // too; both paths report as VERTIFY_SMS_CODE.
        if (TextUtils.isEmpty(smsCode)) {
            instance.loginByUpSMS(sms, adapter(URSAPI.VERTIFY_SMS_CODE));
        } else {
            instance.loginBySMS(sms, smsCode, adapter(URSAPI.VERTIFY_SMS_CODE));
        }
        return URSAPI.VERTIFY_SMS_CODE.code;
    }

    @Override
    public void fetchTransformedData(@NonNull HashMap<String, String> tempMap, @NonNull String productional) {
        // Nothing is returned; the outcome arrives only through the callback, labelled UNKNOWN.
        instance.fetchTransformedData(tempMap, productional, adapter(URSAPI.UNKNOWN));
    }

    @Override
    public int acquireMobileSecureCenterUrl(MobileSecureCenterUrlConfig acquireSecureCenterUrlPayload) {
        return unsupported();
    }

    @Override
    public int requestLogout(String originToken) {
        instance.logout(originToken, adapter(URSAPI.LOGOUT));
        return URSAPI.LOGOUT.code;
    }

    @Override
    public int requestLogout() {
        // Logs out the current login; with no login result the token passed on is null.
        LoginResult result = instance.getLoginResult();
        return requestLogout(result == null ? null : result.getToken());
    }

    @Override
    public int requestInitMobApp() {
        // Returns 0 because UNKNOWN has no success code; the result still reaches the callback.
        instance.ensureInit(adapter(URSAPI.UNKNOWN));
        return 0;
    }

    @Override
    public int qrVerifyForMail(String uuid) {
        return unsupported();
    }

    @Override
    public int qrAuthVerifyForMail(String oauthData, String uuid) {
        instance.loginByQRCodeForMail(oauthData, uuid, adapter(URSAPI.UNKNOWN));
        return 0;
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public int requestCheckToken(LoginOptions.AccountType accountType, String token) {
        instance.checkToken(token, adapter(URSAPI.UNKNOWN));
        return 0;
    }

    @Override
    public int requestCheckToken() {
        LoginResult result = instance.getLoginResult();
        // Checks the current login's token, which is null when there is no login result; the
        // account type is passed as null.
        return requestCheckToken(null, result == null ? null : result.getToken());
    }

    @Override
    public int qrVerify(String qrToken) {
        return unsupported();
    }

    @Override
    public int qrAuthVerify(String oauthData, String qrToken) {
        instance.loginByQRCode(oauthData, qrToken, adapter(URSAPI.UNKNOWN));
        return 0;
    }

    @Override
    public String processAllError(Activity activity, URSAPI ursapi, int type, int tag, String keyword, Object extra) {
        return null;
    }

    @Override
    public int isPhoneAccountExist(String sms) {
        instance.checkPhoneAccountExist(sms, adapter(URSAPI.UNKNOWN));
        return 0;
    }

    @Override
    public int registerMobileAccount(MobileRegisterInfo mobileRegisterInfo) {
        return unsupported();
    }

    @Override
    public int exchangeTokenByCrossAppTicket(String crossAppTicket, String sourceCombinProductName) {
        return unsupported();
    }

    @Override
    public int aquireWebTicket(String redirectUri, String loginType, String openProcess) {
        return unsupported();
    }

    @Override
    public int aquireWebTicket(String redirectUri, String openProcess, String alipayToken, String userLoginNick) {
        return unsupported();
    }

    @Override
    public int confirmSecondCheck(String ssnOrToken, String smsCode) {
        return unsupported();
    }

    @Override
    public int sendSecondCheckVerifyCode(String ssnOrToken) {
        return unsupported();
    }
}
