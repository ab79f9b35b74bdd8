/*
 * Declares the operations one URS SDK instance offers: init checks, logins by phone, SMS, up-SMS,
 * mail, QR code, one-pass and OAuth channels, registration, tokens and tickets, logout, and cached
 * ids. Most members return nothing and hand their outcome to a URSCallback. A few members answer
 * directly instead.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.CheckTokenResult;
import com.netease.urs.model.LoginResult;
import com.netease.urs.model.MailAccount;
import com.netease.urs.model.OAuthToken;
import com.netease.urs.model.PhoneAccountCheckResult;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.Token2Ticket;
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.manager.onepass.OperatorType;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK's service surface: everything a business can ask of one URS instance.
 */
public interface CategoryLogReporter {
    void authLogout();

    void checkPhoneAccountExist(String phoneAccount, URSCallback<PhoneAccountCheckResult> result);

    void checkQRCode(String sid, String authText, URSCallback<LoginResult> result);

    void checkQRCodeForMail(String sid, String authText, URSCallback<LoginResult> result);

    void checkToken(String token, URSCallback<CheckTokenResult> result);

    void clearAppId();

    /**
     * Takes a callback rather than returning a value, so a caller that needs the SDK ready puts
     * its next step inside the result.
     */
    void ensureInit(URSCallback<String> result);

    void fetchTransformedData(HashMap<String, String> appExtraInfos, String extraId, URSCallback<HashMap<String, String>> callback);

    /**
     * Unlike most members, these two answer synchronously with a String and take no callback.
     */
    String getAppIdFromCache();

    String getDeviceIdFromCache();

    LoginResult getLoginResult();

    void getMobileSecureCenterUrl(String appId, String token, URSCallback<String> callback);

    /**
     * Needs a Context passed in and returns the OperatorType directly.
     */
    OperatorType getOperatorType(Context context);

    void getWebLoginUrl(String appId, String nonce, String v, String uuid, URSCallback<Token2Ticket> callback);

    boolean isInited();

    boolean isPreLoginResultValid();

    /**
     * The OAuth logins share one shape: an Activity, a callback for the OAuthToken, and optional
     * extra strings as varargs, which may be left empty.
     */
    void loginByAliPayOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo);

    void loginByMail(String mail, String mailSuffix, Activity context, URSCallback<MailAccount> callback);

    void loginByOnePass(URSCallback<URSPhoneAccount> callback);

    /**
     * Takes an Activity and a CaptchaListener besides the callback, as do the SMS-code requests
     * further down.
     */
    void loginByPhoneNum(String phoneNum, String password, boolean dynamicPassword, Activity context, URSCallback<URSPhoneAccount> callback, CaptchaListener listener);

    void loginByQQOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo);

    void loginByQRCode(String sid, String authText, URSCallback<LoginResult> callback);

    void loginByQRCodeForMail(String sid, String authText, URSCallback<LoginResult> callback);

    void loginBySMS(String phone, String textCode, URSCallback<URSPhoneAccount> callback);

    void loginByUpSMS(String address, URSCallback<URSPhoneAccount> callback);

    void loginByWechatOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo);

    void loginByWeiboOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo);

    void loginMailBySMS(String mail, String textCode, URSCallback<Object> callback);

    void loginMailByUpSMS(String address, URSCallback<Object> callback);

    void logout(String phone, URSCallback<Object> callback);

    /**
     * Both onActivityResult forms take the values of Activity.onActivityResult; the second form
     * adds the AuthChannel they belong to.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback);

    void receiveMailCheckSMS(String mailAddress, URSCallback<ReceiveSMSResult> callback);

    void receivePhoneAccountRegisterSMSCode(String phoneAccount, Activity context, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener);

    void receiveSMSCode(String phone, Activity context, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener);

    void registerPhoneAccountBySMS(String phoneAccount, String smsText, String nickName, URSCallback<URSPhoneAccount> callback);

    void registerPhoneAccountByUpSMS(String phoneAccount, String nickName, URSCallback<URSPhoneAccount> callback);

    void requestPhoneNum(URSCallback<String> callback);

    void requestTicketByToken(String token, URSCallback<Token2Ticket> callback);

    void setMinCallInterval(long interval);

    /**
     * These are the only two members that declare the checked URSException, so callers must catch
     * it or rethrow it.
     */
    void setUpAuthConfigs(List<AuthConfig> list) throws URSException;

    void updateBusinessId(String businessId) throws URSException;

    void uploadImmediately();

    /**
     * Overload of the earlier loginByMail that adds needRegister and a CaptchaListener; an
     * implementer must provide both forms.
     */
    void loginByMail(String mail, String mailSuffix, boolean needRegister, Activity context, URSCallback<MailAccount> callback, CaptchaListener listener);

    /**
     * Overload of authLogout() that names a single AuthChannel.
     */
    void authLogout(AuthChannel channel);

    void onActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent data);
}
