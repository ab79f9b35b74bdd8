/*
 * Implements every CategoryLogReporter member by passing the call, with its arguments unchanged,
 * to one ProxiedUrsService, and hands any return value straight back. The proxy is built on the
 * same service keeper that the AbstractSDKInstance base receives. registerModules appends six
 * modules for the base to take up: configuration, http executor, auth sdk, data migration, login
 * and calculation verification.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import app.login.AuthSdkModule;
import app.login.DataMigrationModule;
import app.login.HttpExecutorModule;
import app.login.LoginModule;
import app.login.UrsConfigurationModule;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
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
import com.netease.urs.model.URSConfig;
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;
import com.netease.urs.modules.calculationverification.CalculationVerificationModule;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.manager.onepass.OperatorType;
import java.util.HashMap;
import java.util.List;

/**
 * One running URS SDK for a product: its modules (configuration, http, init, data migration,
 * login, calculation verification) share one service keeper, and every service call goes to
 * them through ProxiedUrsService.
 */
public class URSInstance extends AbstractSDKInstance<URSConfig> implements CategoryLogReporter {
    /**
     * Final and built once in the constructor; every interface call goes through it, and no method
     * here adds logic of its own.
     */
    private final ProxiedUrsService service;

    public URSInstance(Context context, URSConfig config, Object reserved, IServiceKeeperMaster keeper) {
        // The base gets the config and the keeper first; the proxy below reuses that same keeper,
        // so its calls reach whatever the keeper serves.
        super(config, keeper);
        // Stores the application context, not the one passed in, so an Activity given here is not
        // the context that is kept.
        setApplicationContext(context.getApplicationContext());
        // Created last, after the base is set up; it is given only the keeper, no context.
        service = new ProxiedUrsService(keeper);
    }

    @Override
    public void registerModules(List<SDKModule<URSConfig>> moduleList) {
        // Appends to the list the base hands in rather than replacing it, so any modules already
        // in the list stay ahead of these six.
        moduleList.add(new UrsConfigurationModule());
        moduleList.add(new HttpExecutorModule());
        moduleList.add(new AuthSdkModule());
        moduleList.add(new DataMigrationModule());
        moduleList.add(new LoginModule());
        moduleList.add(new CalculationVerificationModule());
    }

    /**
     * The no-argument form; the AuthChannel overload near the end is forwarded separately.
     */
    @Override
    public void authLogout() {
        service.authLogout();
    }

    /**
     * Returns nothing; the outcome reaches the caller only through the callback the proxy is
     * given.
     */
    @Override
    public void checkPhoneAccountExist(String phoneAccount, URSCallback<PhoneAccountCheckResult> result) {
        service.checkPhoneAccountExist(phoneAccount, result);
    }

    /**
     * checkQRCode and checkQRCodeForMail take the same arguments but go to different proxy
     * methods, so mixing them up still compiles.
     */
    @Override
    public void checkQRCode(String sid, String authText, URSCallback<LoginResult> result) {
        service.checkQRCode(sid, authText, result);
    }

    @Override
    public void checkQRCodeForMail(String sid, String authText, URSCallback<LoginResult> result) {
        service.checkQRCodeForMail(sid, authText, result);
    }

    /**
     * No check happens here, so a null token reaches the proxy as null.
     */
    @Override
    public void checkToken(String token, URSCallback<CheckTokenResult> result) {
        service.checkToken(token, result);
    }

    @Override
    public void clearAppId() {
        service.clearAppId();
    }

    @Override
    public void ensureInit(URSCallback<String> result) {
        service.ensureInit(result);
    }

    /**
     * The caller's HashMap is passed on as the same object, not copied here.
     */
    @Override
    public void fetchTransformedData(HashMap<String, String> appExtraInfos, String extraId, URSCallback<HashMap<String, String>> callback) {
        service.fetchTransformedData(appExtraInfos, extraId, callback);
    }

    /**
     * This and the synchronous getters below return whatever the proxy returns, null included, and
     * cache nothing in this class.
     */
    @Override
    public String getAppIdFromCache() {
        return service.getAppIdFromCache();
    }

    @Override
    public String getDeviceIdFromCache() {
        return service.getDeviceIdFromCache();
    }

    @Override
    public LoginResult getLoginResult() {
        return service.getLoginResult();
    }

    @Override
    public void getMobileSecureCenterUrl(String appId, String token, URSCallback<String> callback) {
        service.getMobileSecureCenterUrl(appId, token, callback);
    }

    /**
     * The Context is forwarded as given; it is not swapped for the application context as the
     * constructor does.
     */
    @Override
    public OperatorType getOperatorType(Context context) {
        return service.getOperatorType(context);
    }

    /**
     * Passes five arguments in the same order; four of them are Strings, so swapping two of them
     * would still compile.
     */
    @Override
    public void getWebLoginUrl(String appId, String nonce, String v, String uuid, URSCallback<Token2Ticket> callback) {
        service.getWebLoginUrl(appId, nonce, v, uuid, callback);
    }

    /**
     * isInited and isPreLoginResultValid are asked of the proxy on every call and never stored
     * here.
     */
    @Override
    public boolean isInited() {
        return service.isInited();
    }

    @Override
    public boolean isPreLoginResultValid() {
        return service.isPreLoginResultValid();
    }

    /**
     * The extraInfo varargs array is forwarded as the same array, so a call with no extras
     * forwards an empty array.
     */
    @Override
    public void loginByAliPayOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo) {
        service.loginByAliPayOauth(activity, callback, extraInfo);
    }

    /**
     * The four-argument loginByMail; the six-argument overload near the end adds needRegister and
     * a listener.
     */
    @Override
    public void loginByMail(String mail, String mailSuffix, Activity context, URSCallback<MailAccount> callback) {
        service.loginByMail(mail, mailSuffix, context, callback);
    }

    @Override
    public void loginByOnePass(URSCallback<URSPhoneAccount> callback) {
        service.loginByOnePass(callback);
    }

    /**
     * The dynamicPassword flag and the listener keep their positions; nothing here looks at the
     * password.
     */
    @Override
    public void loginByPhoneNum(String phoneNum, String password, boolean dynamicPassword, Activity context, URSCallback<URSPhoneAccount> callback, CaptchaListener listener) {
        service.loginByPhoneNum(phoneNum, password, dynamicPassword, context, callback, listener);
    }

    @Override
    public void loginByQQOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo) {
        service.loginByQQOauth(activity, callback, extraInfo);
    }

    /**
     * Same pairing as the QR checks: the ForMail form has identical arguments but goes to a
     * different proxy method.
     */
    @Override
    public void loginByQRCode(String sid, String authText, URSCallback<LoginResult> callback) {
        service.loginByQRCode(sid, authText, callback);
    }

    @Override
    public void loginByQRCodeForMail(String sid, String authText, URSCallback<LoginResult> callback) {
        service.loginByQRCodeForMail(sid, authText, callback);
    }

    @Override
    public void loginBySMS(String phone, String textCode, URSCallback<URSPhoneAccount> callback) {
        service.loginBySMS(phone, textCode, callback);
    }

    @Override
    public void loginByUpSMS(String address, URSCallback<URSPhoneAccount> callback) {
        service.loginByUpSMS(address, callback);
    }

    /**
     * Same varargs forwarding as loginByAliPayOauth.
     */
    @Override
    public void loginByWechatOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo) {
        service.loginByWechatOauth(activity, callback, extraInfo);
    }

    @Override
    public void loginByWeiboOauth(Activity activity, URSCallback<OAuthToken> callback, String... extraInfo) {
        service.loginByWeiboOauth(activity, callback, extraInfo);
    }

    /**
     * The mail logins use URSCallback<Object>, so their callbacks carry no typed result.
     */
    @Override
    public void loginMailBySMS(String mail, String textCode, URSCallback<Object> callback) {
        service.loginMailBySMS(mail, textCode, callback);
    }

    @Override
    public void loginMailByUpSMS(String address, URSCallback<Object> callback) {
        service.loginMailByUpSMS(address, callback);
    }

    /**
     * Separate from authLogout; it takes a phone string plus a callback.
     */
    @Override
    public void logout(String phone, URSCallback<Object> callback) {
        service.logout(phone, callback);
    }

    /**
     * Results reach the proxy only if the host calls this; this class registers for nothing
     * itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        service.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback) {
        service.prefetchPhoneNumbers(callback);
    }

    @Override
    public void receiveMailCheckSMS(String mailAddress, URSCallback<ReceiveSMSResult> callback) {
        service.receiveMailCheckSMS(mailAddress, callback);
    }

    /**
     * Both SMS-code requests forward their Activity and CaptchaListener as given.
     */
    @Override
    public void receivePhoneAccountRegisterSMSCode(String phoneAccount, Activity context, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener) {
        service.receivePhoneAccountRegisterSMSCode(phoneAccount, context, callback, listener);
    }

    @Override
    public void receiveSMSCode(String phone, Activity context, URSCallback<ReceiveSMSResult> callback, CaptchaListener listener) {
        service.receiveSMSCode(phone, context, callback, listener);
    }

    @Override
    public void registerPhoneAccountBySMS(String phoneAccount, String smsText, String nickName, URSCallback<URSPhoneAccount> callback) {
        service.registerPhoneAccountBySMS(phoneAccount, smsText, nickName, callback);
    }

    @Override
    public void registerPhoneAccountByUpSMS(String phoneAccount, String nickName, URSCallback<URSPhoneAccount> callback) {
        service.registerPhoneAccountByUpSMS(phoneAccount, nickName, callback);
    }

    @Override
    public void requestPhoneNum(URSCallback<String> callback) {
        service.requestPhoneNum(callback);
    }

    @Override
    public void requestTicketByToken(String token, URSCallback<Token2Ticket> callback) {
        service.requestTicketByToken(token, callback);
    }

    /**
     * The interval is forwarded unchecked; zero or negative values are left to the proxy.
     */
    @Override
    public void setMinCallInterval(long interval) {
        service.setMinCallInterval(interval);
    }

    /**
     * A URSException from the proxy is not caught here and reaches the caller as declared.
     */
    @Override
    public void setUpAuthConfigs(List<AuthConfig> list) throws URSException {
        service.setUpAuthConfigs(list);
    }

    /**
     * Likewise, a URSException from the proxy passes straight through to the caller.
     */
    @Override
    public void updateBusinessId(String businessId) throws URSException {
        service.updateBusinessId(businessId);
    }

    @Override
    public void uploadImmediately() {
        service.uploadImmediately();
    }

    /**
     * The six-argument overload; needRegister and the listener are forwarded beside the other four
     * arguments.
     */
    @Override
    public void loginByMail(String mail, String mailSuffix, boolean needRegister, Activity context, URSCallback<MailAccount> callback, CaptchaListener listener) {
        service.loginByMail(mail, mailSuffix, needRegister, context, callback, listener);
    }

    /**
     * Channel-specific form; a null channel reaches the proxy as null.
     */
    @Override
    public void authLogout(AuthChannel channel) {
        service.authLogout(channel);
    }

    /**
     * Forwards the channel first, then the same three values that the plain form takes.
     */
    @Override
    public void onActivityResult(AuthChannel channel, int requestCode, int resultCode, Intent data) {
        service.onActivityResult(channel, requestCode, resultCode, data);
    }
}
