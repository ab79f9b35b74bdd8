/*
 * Implements every URSAPIs request so that it reports an uninitialized SDK instead of doing any
 * work; URSdk.attach hands it out when the id has no instance. Each request method sends the same
 * error to the callback and returns 0, except one login overload that returns an API code.
 * processAllError and getApplicationContext return null without reporting.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSAPIs;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.MobileRegisterInfo;
import com.netease.loginapi.expose.vo.MobileSecureCenterUrlConfig;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;

public class UninitializedURSAPIs implements URSAPIs {
    /**
     * Receives every not-initialized report; when it is null, calls return silently.
     */
    private final URSAPICallback callback;

    public UninitializedURSAPIs(URSAPICallback callback) {
        this.callback = callback;
    }

    /**
     * Reports with API UNKNOWN, the same type as CallbackAdapter's default, code 2036 and sub code
     * -1, passing the message also as the exception argument along with a null tag. Anything the
     * callback throws is swallowed, so each request method still returns normally.
     */
    private void reportNotInitialized() {
        if (callback != null) {
            try {
                callback.onError(URSAPI.UNKNOWN
                        , 536870912
                        , 2036
                        , -1
                        , "SDK未初始化或初始化失败"
                        , "SDK未初始化或初始化失败"
                        , null);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Like most request methods here, this returns 0 after the error has already been delivered to
     * the callback on the calling thread.
     */
    @Override
    public int aquireSmsCode(String mobile, URSCaptchaConfiguration args) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int registerMobileAccount(MobileRegisterInfo info) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int vertifySmsCode(String mobile, String code, LoginOptions options) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int requestCheckToken(LoginOptions.AccountType type, String account) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int requestURSLogin(String username, String password, URSCaptchaConfiguration args) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration args) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int isPhoneAccountExist(String phone) {
        reportNotInitialized();
        return 0;
    }

    /**
     * Unlike the other overloads, this returns the MOBILE_LOGIN code when options asks for a
     * mobile account and the LOGIN code otherwise. options is dereferenced, so a null options
     * throws after the error was already reported.
     */
    @Override
    public int requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration args, CaptchaListener listener) {
        reportNotInitialized();
        return (options.accuntType == LoginOptions.AccountType.MOBILE) ? URSAPI.MOBILE_LOGIN.code : URSAPI.LOGIN.code;
    }

    @Override
    public int requestLogout(String token) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int aquireSmsCode(int bizType, String mobile, URSCaptchaConfiguration args) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int aquireSmsCode(int bizType, String mobile, URSCaptchaConfiguration args, CaptchaListener listener) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int aquireWebTicket(String ppdomain, String username, String tag, String password) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int aquireWebTicket(String ppdomain, String username, String tag) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int sendSecondCheckVerifyCode(String secCheck) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int confirmSecondCheck(String secCheck, String verifyCode) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int requestLogout() {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int qrVerify(String descriptor) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int qrAuthVerify(String descriptor, String payLoad) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int qrVerifyForMail(String descriptor) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int qrAuthVerifyForMail(String descriptor, String payLoad) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int requestInitMobApp() {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int acquireMobileSecureCenterUrl(MobileSecureCenterUrlConfig config) {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int requestCheckToken() {
        reportNotInitialized();
        return 0;
    }

    @Override
    public int requestURSLogin(String username, String password, boolean unique, URSCaptchaConfiguration args) {
        reportNotInitialized();
        return 0;
    }

    /**
     * Reports nothing and returns null.
     */
    @Override
    public String processAllError(Activity activity, URSAPI api, int code, int resultCode, String url, Object res) {
        return null;
    }

    @Override
    public int exchangeTokenByCrossAppTicket(String token, String crossAppTicket) {
        reportNotInitialized();
        return 0;
    }

    /**
     * Has no return value, so the callback report is the only sign that the call was not carried
     * out.
     */
    @Override
    public void fetchTransformedData(@NonNull HashMap<String, String> map, @NonNull String mobile) {
        reportNotInitialized();
    }

    /**
     * Returns null rather than a context, without reporting, so callers must handle a null
     * context.
     */
    @Override
    public Context getApplicationContext() {
        return null;
    }
}
