/*
 * Exposes the account SDK's public operations through a facade that forwards each call to service
 * proxies held by an IServiceKeeperMaster. Every overridden method first asks isNotRunning whether
 * the SDK has been stopped. When it has, callback-based methods report error 669010 through the
 * callback, value-returning methods return a neutral value (null, false or OperatorType.UNKNOWN),
 * and setUpAuthConfigs and updateBusinessId throw. Past that guard, most asynchronous calls go
 * through ModuleAccess.withLoginModule with an anonymous NFunc2 that forwards the arguments.
 * OAuth, logout, activity-result and settings calls fetch the login proxy directly with
 * obtainProxyOrNull, and init and device queries go through ModuleAccess.getInitModule or
 * getDeviceInfo. The final keeper field is the only state, and every proxy is looked up again on
 * each call instead of being cached.
 */
package com.netease.urs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc2;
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
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.manager.onepass.OperatorType;
import com.netease.urs.utils.LogcatUtils;

import java.util.HashMap;
import java.util.List;

import app.login.AuthLoginModule;
import app.login.OnePassLogin;
import app.login.LoginResultProvider;
import app.login.ModuleAccess;
import app.login.ServiceIds;
import app.login.SdkLogService;
import app.login.UrsSdkApi;

class ProxiedUrsService implements CategoryLogReporter {

    /**
     * The registry every method resolves its target service from; being final, it stays the same
     * registry for the life of this facade.
     */
    private final IServiceKeeperMaster keeper;

    public ProxiedUrsService(IServiceKeeperMaster keeper) {
        this.keeper = keeper;
    }

    /**
     * This guard both answers the question and reports the result. It reads the stopped flag from
     * ModuleAccess.isSdkStopped, and when the SDK is stopped it logs to logcat and, if a callback
     * was given, delivers URSException 669010 with the message "SDKInstance is not running".
     * Callers pass null when they have no callback or return a value, so on those paths it only
     * logs. Each caller returns as soon as this yields true; skipping that return would let the
     * method go on to use a stopped SDK after the error had already been sent.
     */
    private boolean isNotRunning(URSCallback<?> callback) {
        boolean stopped = ModuleAccess.isSdkStopped(keeper);
        if (stopped) {
            LogcatUtils.e("SDKInstance is not running");
            // The null check lets synchronous methods share this guard by passing null; without it
            // they would hit a NullPointerException instead of just getting the logged message.
            if (callback != null) {
                callback.onError(URSException.create(669010,
                        "SDKInstance is not running"));
            }
        }
        return stopped;
    }

    @Override
    public void authLogout() {
        // With no callback here, a stopped SDK only produces the log line and the logout is
        // skipped silently.
        if (isNotRunning(null)) {
            return;
        }
        // The login service id is resolved here as an AuthLoginModule, and elsewhere as
        // LoginResultProvider or OnePassLogin. The proxy's type is taken from the variable it is
        // assigned to.
        AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        // A missing login proxy turns the logout into a silent no-op with no log and no error.
        if (module != null) {
            module.authLogout();
        }
    }

    @Override
    public void checkPhoneAccountExist(@NonNull final String phoneAccount,
                                       URSCallback<PhoneAccountCheckResult> result) {
        // Returning here on a true guard keeps withLoginModule from running against a stopped SDK
        // after the callback has already received 669010.
        if (isNotRunning(result)) return;

        // Finding the login module, and handling its absence, is left to
        // ModuleAccess.withLoginModule. It receives the outer callback, and its NFunc2 is handed
        // the module plus a callback to use.
        ModuleAccess.withLoginModule(keeper, result,
                new NFunc2<UrsSdkApi, URSCallback<PhoneAccountCheckResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<PhoneAccountCheckResult> result) {
                        // The inner result parameter shadows the outer one, so the module receives
                        // the callback that withLoginModule passes into call. phoneAccount is
                        // captured by the anonymous class, which is why it must be final or
                        // effectively final.
                        module.checkPhoneAccountExist(phoneAccount, result);
                    }
                });
    }

    @Override
    public void checkQRCode(@NonNull final String sid, @NonNull final String authText, URSCallback<LoginResult> result) {
        if (isNotRunning(result)) return;

        ModuleAccess.withLoginModule(keeper, result,
                new NFunc2<UrsSdkApi, URSCallback<LoginResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<LoginResult> result) {
                        module.checkQRCode(sid, authText, result);
                    }
                });
    }

    @Override
    public void checkQRCodeForMail(@NonNull final String sid, @NonNull final String authText, URSCallback<LoginResult> result) {
        if (isNotRunning(result)) return;

        ModuleAccess.withLoginModule(keeper, result,
                new NFunc2<UrsSdkApi, URSCallback<LoginResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<LoginResult> result) {
                        module.checkQRCodeForMail(sid, authText, result);
                    }
                });
    }

    @Override
    public void checkToken(@NonNull final String token, URSCallback<CheckTokenResult> result) {
        if (isNotRunning(result)) return;
        ModuleAccess.withLoginModule(keeper, result,
                new NFunc2<UrsSdkApi, URSCallback<CheckTokenResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<CheckTokenResult> result) {
                        module.checkToken(token, result);
                    }
                });
    }

    @Override
    public void clearAppId() {
        if (isNotRunning(null)) {
            return;
        }
        try {
            // ModuleAccess.getInitModule can throw URSException. Here it is only printed, so
            // clearAppId gives its caller no sign that the app id was left uncleared.
            ModuleAccess.getInitModule(keeper).clearAppId();
        } catch (URSException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ensureInit(URSCallback<String> result) {
        if (isNotRunning(result)) return;
        try {
            // Unlike clearAppId, a failure to reach the init module is passed to the callback when
            // one exists. With a null callback the error is dropped.
            ModuleAccess.getInitModule(keeper).ensureInit(result);
        } catch (URSException e) {
            if (result != null) {
                result.onError(e);
            }
        }
    }

    @Override
    public void fetchTransformedData(@NonNull final HashMap<String, String> appExtraInfos,
                                     @NonNull final String extraId,
                                     URSCallback<HashMap<String, String>> callback) {
        if (isNotRunning(callback)) return;
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<HashMap<String, String>>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<HashMap<String, String>> result) {
                        module.fetchTransformedData(appExtraInfos, extraId, result);
                    }
                });
    }

    @Override
    public String getAppIdFromCache() {
        if (isNotRunning(null)) {
            return null;
        }
        try {
            // Null comes back both when the SDK is stopped and when getInitModule throws, so a
            // null result alone does not say which happened.
            return ModuleAccess.getInitModule(keeper).getAppIdFromCache();
        } catch (URSException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getDeviceIdFromCache() {
        if (isNotRunning(null)) {
            return null;
        }
        try {
            // The device id comes from the device-info service rather than the init module. The
            // stopped and failure handling match getAppIdFromCache: both paths give null after
            // printing or logging.
            return ModuleAccess.getDeviceInfo(keeper).getDeviceIdFromCache();
        } catch (URSException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public LoginResult getLoginResult() {
        if (isNotRunning(null)) {
            return null;
        }
        final LoginResultProvider provider = keeper.obtainProxyOrNull(ServiceIds.login);
        // Gives null both for a stopped SDK (handled above) and for a missing login proxy,
        // matching the other synchronous getters.
        return provider != null ? provider.getLoginResult() : null;
    }

    @Override
    public void getMobileSecureCenterUrl(final String appId, final String token,
                                         @NonNull URSCallback<String> callback) {
        if (isNotRunning(callback)) return;
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<String>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<String> callback) {
                        module.getMobileSecureCenterUrl(appId, token, callback);
                    }
                });
    }


    @Override
    public OperatorType getOperatorType(Context context) {
        if (isNotRunning(null)) {
            // UNKNOWN is also the answer for a stopped SDK and for a missing login proxy, so
            // receiving it does not by itself mean an operator lookup took place.
            return OperatorType.UNKNOWN;
        }
        final OnePassLogin login = keeper.obtainProxyOrNull(ServiceIds.login);
        return login == null ? OperatorType.UNKNOWN : login.getOperatorType(context);
    }

    @Override
    public void getWebLoginUrl(final String appId, final String nonce,
                               final String v,
                               final String uuid,
                               @NonNull URSCallback<Token2Ticket> callback) {
        if (isNotRunning(callback)) return;
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<Token2Ticket>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<Token2Ticket> callback) {
                        module.getWebLoginUrl(appId, nonce, v, uuid, callback);
                    }
                });
    }

    @Override
    public boolean isInited() {
        if (isNotRunning(null)) {
            return false;
        }
        try {
            // Returns false when the SDK is stopped or the init module cannot be obtained. A
            // stopped SDK that was initialised earlier therefore reads as not initialised.
            return ModuleAccess.getInitModule(keeper).isInited();
        } catch (URSException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isPreLoginResultValid() {
        if (isNotRunning(null)) {
            return false;
        }
        final OnePassLogin login = keeper.obtainProxyOrNull(ServiceIds.login);
        // The short-circuit && keeps isPreLoginResultValid from being called on a null proxy; a
        // missing proxy counts as no valid pre-login result.
        return login != null && login.isPreLoginResultValid();
    }

    @Override
    public void loginByAliPayOauth(@NonNull Activity activity,
                                   URSCallback<OAuthToken> callback,
                                   String... extraInfo) {
        // The running guard comes first and already tolerates a null callback, so a stopped SDK is
        // logged even when there is nowhere to report it.
        if (isNotRunning(callback)) return;

        // With no callback, neither a result nor the 669016 error below could be delivered, so the
        // call ends without touching the login module.
        if (callback == null) {
            return;
        }

        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module == null) {
            // This path finds the proxy itself instead of going through withLoginModule, so it
            // reports a missing module with its own error 669016, "LoginModule is null".
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            // extraInfo arrives as a varargs array and is forwarded as that same array; when the
            // caller passes no extras, it is an empty array, not null.
            module.loginByAliPayOauth(activity, callback, extraInfo);
        }
    }

    @Override
    public void loginByMail(@NonNull String mail,
                            @NonNull String mailSuffix,
                            @NonNull Activity context, URSCallback<MailAccount> callback) {
        if (isNotRunning(callback)) return;

        // This four-argument form fills in needRegister as false and the captcha listener as null.
        // The overload it calls repeats the running guard, but because this one returns early on a
        // stopped SDK, the callback gets at most one not-running error.
        this.loginByMail(mail, mailSuffix, false, context, callback, null);
    }

    @Override
    public void loginByOnePass(URSCallback<URSPhoneAccount> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<URSPhoneAccount>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<URSPhoneAccount> callback) {
                        module.loginByOnePass(callback);
                    }
                });
    }

    @Override
    public void loginByPhoneNum(@NonNull final String phoneNum,
                                @NonNull final String password,
                                final boolean dynamicPassword,
                                @NonNull final Activity context,
                                URSCallback<URSPhoneAccount> callback,
                                CaptchaListener listener) {
        if (isNotRunning(callback)) return;

        // password, dynamicPassword, context and listener are all captured by the anonymous class.
        // listener is not declared final, but it compiles because it is never reassigned, and
        // reassigning it would break that.
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<URSPhoneAccount>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<URSPhoneAccount> callback) {
                        module.loginByPhoneNum(phoneNum, password, dynamicPassword, context,
                                callback, listener);
                    }
                });
    }

    @Override
    public void loginByQQOauth(@NonNull Activity activity,
                               URSCallback<OAuthToken> callback,
                               String... extraInfo) {
        // Same order as the first OAuth method: running guard, then silent return on a null
        // callback, then 669016 if the login proxy is missing.
        if (isNotRunning(callback)) return;

        if (callback == null) {
            return;
        }

        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module == null) {
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            module.loginByQQOauth(activity, callback, extraInfo);
        }
    }

    @Override
    public void loginByQRCode(@NonNull String sid,
                              @NonNull String authText, URSCallback<LoginResult> callback) {
        if (isNotRunning(callback)) return;

        // sid and authText lack the final modifier but are captured as effectively final;
        // assigning to either parameter anywhere in this method would stop the anonymous class
        // from compiling.
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<LoginResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<LoginResult> callback) {
                        module.loginByQRCode(sid, authText, callback);
                    }
                });
    }

    @Override
    public void loginByQRCodeForMail(@NonNull String sid,
                                     @NonNull String authText, URSCallback<LoginResult> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<LoginResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<LoginResult> callback) {
                        module.loginByQRCodeForMail(sid, authText, callback);
                    }
                });
    }

    @Override
    public void loginBySMS(@NonNull String phone,
                           @NonNull String textCode, URSCallback<URSPhoneAccount> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<URSPhoneAccount>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<URSPhoneAccount> callback) {
                        module.loginBySMS(phone, textCode, callback);
                    }
                });
    }

    @Override
    public void loginByUpSMS(@NonNull String address, URSCallback<URSPhoneAccount> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<URSPhoneAccount>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<URSPhoneAccount> callback) {
                        module.loginByUpSMS(address, callback);
                    }
                });
    }

    @Override
    public void loginByWechatOauth(@NonNull Activity activity,
                                   URSCallback<OAuthToken> callback,
                                   String... extraInfo) {
        // Same running-guard, null-callback and 669016 handling as the other OAuth entry points;
        // only the module method called differs.
        if (isNotRunning(callback)) return;

        if (callback == null) {
            return;
        }

        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module == null) {
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            module.loginByWechatOauth(activity, callback, extraInfo);
        }
    }

    @Override
    public void loginByWeiboOauth(@NonNull Activity activity,
                                  URSCallback<OAuthToken> callback,
                                  String... extraInfo) {
        // Same running-guard, null-callback and 669016 handling as the other OAuth entry points;
        // only the module method called differs.
        if (isNotRunning(callback)) return;

        if (callback == null) {
            return;
        }

        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module == null) {
            callback.onError(URSException.create(669016, "LoginModule is null"));
        } else {
            module.loginByWeiboOauth(activity, callback, extraInfo);
        }
    }

    @Override
    public void loginMailBySMS(@NonNull final String mail,
                               @NonNull final String textCode,
                               URSCallback<Object> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<Object>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<Object> callback) {
                        module.loginMailBySMS(mail, textCode, callback);
                    }
                });
    }

    @Override
    public void loginMailByUpSMS(@NonNull final String address, URSCallback<Object> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<Object>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<Object> callback) {
                        module.loginMailByUpSMS(address, callback);
                    }
                });
    }

    @Override
    public void logout(final String phone, URSCallback<Object> callback) {
        if (isNotRunning(callback)) return;

        // phone carries no @NonNull, so a null phone is forwarded unchanged to the module's
        // logout.
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<Object>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<Object> callback) {
                        module.logout(phone, callback);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There is no callback, so when the SDK is stopped or the proxy is missing, the activity
        // result is dropped and the login module never sees it.
        if (isNotRunning(null)) {
            return;
        }
        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module != null) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<URSPhoneNumber>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<URSPhoneNumber> callback) {
                        module.prefetchPhoneNumbers(callback);
                    }
                });
    }

    @Override
    public void receiveMailCheckSMS(@NonNull final String mailAddress,
                                    URSCallback<ReceiveSMSResult> callback) {
        if (isNotRunning(callback)) {
            return;
        }

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<ReceiveSMSResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<ReceiveSMSResult> callback) {
                        module.receiveMailCheckSMS(mailAddress, callback);
                    }
                });
    }

    @Override
    public void receivePhoneAccountRegisterSMSCode(@NonNull final String phoneAccount,
                                                   @NonNull final Activity context,
                                                   URSCallback<ReceiveSMSResult> callback,
                                                   CaptchaListener listener) {
        if (isNotRunning(callback)) {
            return;
        }
        // The Activity is captured by the anonymous NFunc2 and passed to the module together with
        // the captcha listener.
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<ReceiveSMSResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<ReceiveSMSResult> callback) {
                        module.receivePhoneAccountRegisterSMSCode(phoneAccount, context, callback, listener);
                    }
                });
    }

    @Override
    public void receiveSMSCode(@NonNull final String phone,
                               @NonNull final Activity context,
                               URSCallback<ReceiveSMSResult> callback,
                               CaptchaListener listener) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<ReceiveSMSResult>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<ReceiveSMSResult> callback) {
                        module.receiveSMSCode(phone, context, callback, listener);
                    }
                });
    }

    @Override
    public void registerPhoneAccountBySMS(@NonNull final String phoneAccount,
                                          @NonNull final String smsText,
                                          final String nickName,
                                          URSCallback<URSPhoneAccount> callback) {
        if (isNotRunning(callback)) return;

        // nickName carries no @NonNull, so null is forwarded unchanged; the two @NonNull
        // parameters are only annotated, not checked here.
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<URSPhoneAccount>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<URSPhoneAccount> callback) {
                        module.registerPhoneAccountBySMS(phoneAccount, smsText, nickName, callback);
                    }
                });
    }

    @Override
    public void registerPhoneAccountByUpSMS(@NonNull final String phoneAccount,
                                            final String nickName,
                                            URSCallback<URSPhoneAccount> callback) {
        if (isNotRunning(callback)) return;

        // As with the SMS variant, nickName may be null and is passed through without checks.
        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<URSPhoneAccount>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<URSPhoneAccount> callback) {
                        module.registerPhoneAccountByUpSMS(phoneAccount, nickName, callback);
                    }
                });
    }

    @Override
    public void requestPhoneNum(URSCallback<String> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<String>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<String> callback) {
                        module.requestPhoneNum(callback);
                    }
                });
    }

    @Override
    public void requestTicketByToken(@NonNull final String token,
                                     @NonNull URSCallback<Token2Ticket> callback) {
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<Token2Ticket>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<Token2Ticket> callback) {
                        module.requestTicketByToken(token, callback);
                    }
                });
    }

    @Override
    public void setMinCallInterval(long interval) {
        if (isNotRunning(null)) {
            return;
        }
        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module != null) {
            // interval is forwarded exactly as given. This facade applies no range check, so zero
            // or negative values reach the module unchanged.
            module.setMinCallInterval(interval);
        }
    }

    @Override
    public void setUpAuthConfigs(List<AuthConfig> list) throws URSException {
        if (isNotRunning(null)) {
            // Unlike most void methods here, this one throws when the SDK is stopped, so the
            // caller learns the configs were not applied.
            throw URSException.create(669010, "SDKInstance is not running");
        }
        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        // A missing login proxy does not throw, though; the configs are skipped silently and list,
        // even if null, never reaches a module.
        if (module != null) {
            module.setUpAuthConfigs(list);
        }
    }

    @Override
    public void updateBusinessId(String businessId) throws URSException {
        if (isNotRunning(null)) {
            // Throws the same 669010 error as setUpAuthConfigs when stopped, then reaches the
            // login service through its OnePassLogin view.
            throw URSException.create(669010, "SDKInstance is not running");
        }
        final OnePassLogin onePassLogin = keeper.obtainProxyOrNull(ServiceIds.login);
        // With no proxy the business id update is silently skipped, even though the method is
        // declared to throw.
        if (onePassLogin != null) {
            onePassLogin.updateBusinessId(businessId);
        }
    }

    @Override
    public void uploadImmediately() {
        if (isNotRunning(null)) {
            return;
        }
        // This is the only method that resolves the sdkLog service id; every other delegation
        // targets the login id or goes through ModuleAccess.
        final SdkLogService logService = keeper.obtainProxyOrNull(ServiceIds.sdkLog);
        if (logService != null) {
            logService.uploadImmediately();
        }
    }

    @Override
    public void loginByMail(@NonNull String mail,
                            @NonNull String mailSuffix,
                            final boolean needRegister,
                            @NonNull Activity context,
                            URSCallback<MailAccount> callback,
                            CaptchaListener listener) {
        // This overload is the one the four-argument loginByMail calls, so on that path this guard
        // runs a second time. The guard still has to be here because callers can reach this
        // overload directly.
        if (isNotRunning(callback)) return;

        ModuleAccess.withLoginModule(keeper, callback,
                new NFunc2<UrsSdkApi, URSCallback<MailAccount>>() {
                    @Override
                    public void call(UrsSdkApi module, URSCallback<MailAccount> callback) {
                        // needRegister is declared final while mail, mailSuffix, context and
                        // listener are only effectively final. All five are captured by the
                        // anonymous class in the same way.
                        module.loginByMail(mail, mailSuffix, needRegister, context, callback, listener);
                    }
                });
    }

    @Override
    public void authLogout(AuthChannel channel) {
        // The channel-specific logout follows the same rule as the no-argument form: it only logs
        // when stopped and does nothing when the proxy is missing.
        if (isNotRunning(null)) {
            return;
        }
        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module != null) {
            module.authLogout(channel);
        }
    }

    @Override
    public void onActivityResult(@NonNull AuthChannel channel, int requestCode, int resultCode, Intent data) {
        // Mirrors the three-argument onActivityResult, also passing the AuthChannel so the module
        // can route the result; results are dropped when stopped or when the proxy is missing.
        if (isNotRunning(null)) {
            return;
        }
        final AuthLoginModule module = keeper.obtainProxyOrNull(ServiceIds.login);
        if (module != null) {
            module.onActivityResult(channel, requestCode, resultCode, data);
        }
    }
}
