/*
 * Exposes the login SDK API as a module: lifecycle hooks build, start, stop and release a set of
 * login services, and each public method forwards its request to one of them. onPreModuleLaunch
 * builds one interceptor-chained request executor and passes it, with the service keeper, to every
 * service, so it has to run before onSDKStart or any API call. Most request methods wrap the
 * caller's callback in an ObservableLoginCallback, and many override it to report a named success
 * or failure event through serviceKeeper. The current account is cached in loginResult, loaded
 * lazily through EncryptedPrefs and rewritten whenever a value is sent on the observable
 * login-result service, which logout does with an empty LoginResult.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.base.AbstractSDKInstance;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.observable.DefaultObservableService;
import com.netease.android.extension.servicekeeper.service.observable.IObservableService;
import com.netease.android.extension.servicekeeper.service.observable.subscriber.DefaultServiceSubscriber;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.constants.SpKey;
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
import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.login.auth.AuthManagers;
import com.netease.urs.modules.login.manager.onepass.OperatorType;
import com.netease.urs.utils.LogcatUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 登录模块
 */
public class LoginModule extends AbstractSDKModule<URSConfig> implements UrsSdkApi {
    /**
     * Assigned in the middle of onPreModuleLaunch. Every reporting callback and the synchronous
     * getOperatorType and isPreLoginResultValid read this field, so they depend on launch having
     * run first.
     */
    private IServiceKeeperMaster serviceKeeper;
    /**
     * This field and the service fields after it, down to transformService, are created in
     * onPreModuleLaunch around the same RequestExecutor and service keeper. Most of them are also
     * started in onSDKStart and stopped in onSDKStop, in the same order.
     */
    private EmailLoginHandler mailService;
    private PhoneAccountHandler phoneService;
    private PhoneSmsService smsService;
    private OnePassLogin2 onePassService;
    private TokenLoginApi tokenService;
    private LogoutHandler logoutService;
    private PhoneRegisterService phoneAccountService;
    private OAuthManager authService;
    private QrCodeLoginManager qrService;
    private TransformService transformService;
    /**
     * Cached account. It is null until getLoginResult loads it or the login-result subscriber
     * replaces it. Both of those paths assign a non-null object, so once set it never returns to
     * null within this class.
     */
    private LoginResult loginResult;
    //定义一个共享的数据 主要用于 跨模块 点对点通信；主要用于 共享登陆状态 与登陆账号的信息
    private final DefaultObservableService<LoginResult> loginResultObservable =
            new DefaultObservableService<>(ServiceIds.loginResult);

    //登陆 二次验证
    private void secondaryCertify(String ticket, boolean checkUpSms, String smsCode, URSCallback<Object> callback) {
        // Shared by loginMailBySMS, which passes checkUpSms false with a typed code, and
        // loginMailByUpSMS, which passes true and a null code. The flag and the code reach
        // mailService.verifySms unchanged.
        ObservableLoginCallback<Object> observableLoginCallback = new ObservableLoginCallback<Object>(getServiceKeeperMaster(), callback, Object.class) {

            @Override
            public void onSuccess(int status, Object result) {
                super.onSuccess(status, result);
                // The success event carries only its name. The failure event below adds the inputs
                // and the exception.
                ResultLogBuilder.create("SECONDARY_CERTIFICATION_SUCCESS").report(LoginModule.this.serviceKeeper);
            }


            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                // On the up-SMS path smsCode is null, so the SMSCode extra is null in this failure
                // event.
                ResultLogBuilder.create("SECONDARY_CERTIFICATION_FAILED").putExtra("checkUpSms", checkUpSms)
                        .putExtra("ticket", ticket).putExtra("SMSCode", smsCode).setException(exception).report(LoginModule.this.serviceKeeper);
            }
        };

        mailService.verifySms(ticket, checkUpSms, smsCode, observableLoginCallback);
    }

    /**
     * 注销第三方登录
     */
    @Override
    public void authLogout() {
        // Cancels every third-party channel through authService. The overload that takes an
        // AuthChannel cancels only that one channel.
        authService.cancelAll();
    }

    /**
     * 检查手机号是否注册
     */
    @Override
    public void checkPhoneAccountExist(@NonNull String mobile, URSCallback<PhoneAccountCheckResult> callback) {
        // The mobile number is the event action for both outcomes. The PhoneAccountCheckResult
        // itself is not attached to the success event.
        ObservableLoginCallback<PhoneAccountCheckResult> callbackProxy = new ObservableLoginCallback<PhoneAccountCheckResult>(getServiceKeeperMaster(), callback, PhoneAccountCheckResult.class) {
            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("CHECK_PHONE_ACCOUNT_FAILED")
                        .setAction(mobile)
                        .setException(exception)
                        .report(LoginModule.this.serviceKeeper);

            }

            @Override
            public void onSuccess(int status, PhoneAccountCheckResult result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("CHECK_PHONE_ACCOUNT_SUCCESS")
                        .setAction(mobile)
                        .report(LoginModule.this.serviceKeeper);

            }
        };

        phoneAccountService.checkPhoneAccount(mobile, callbackProxy);
    }

    /**
     * 检查二维码状态 --- 登陆用二维码
     * @param qrcode 扫一扫获取的二维码信息
     */
    @Override
    public void checkQRCode(@NonNull String qrcode, @NonNull String ositeId, URSCallback<LoginResult> callback) {
        // Calls checkQrCodeStatus with false as the first argument; checkQRCodeForMail makes the
        // same call with true. The isForMail extra records which variant ran, and ositeId is
        // logged under the key token.
        ObservableLoginCallback<LoginResult> ursCallback = new ObservableLoginCallback<LoginResult>(getServiceKeeperMaster(), callback, LoginResult.class) {
            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("CHECK_QRCODE_FAILED")
                        .setException(exception)
                        .putExtra("isForMail", Boolean.FALSE)
                        .putExtra("qrCode", qrcode)
                        .putExtra("token", ositeId)
                        .report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, LoginResult result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("CHECK_QRCODE_SUCCESS")
                        .putExtra("isForMail", Boolean.FALSE)
                        .putExtra("qrCode", qrcode)
                        .putExtra("token", ositeId)
                        .report(LoginModule.this.serviceKeeper);
            }
        };
        qrService.checkQrCodeStatus(false, qrcode, ositeId, ursCallback);
    }

    /**
     * 检查邮箱二维码登陆的状态
     */
    @Override
    public void checkQRCodeForMail(@NonNull String qrcode, @NonNull String token, URSCallback<LoginResult> callback) {
        // Mail variant of checkQRCode: the flag is true, and the scanned string is logged as
        // scanResult instead of qrCode. Neither event here attaches the LoginResult.
        ObservableLoginCallback<LoginResult> observableCallback = new ObservableLoginCallback<LoginResult>(getServiceKeeperMaster(), callback, LoginResult.class) {
            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("CHECK_QRCODE_FAILED")
                        .setException(exception)
                        .putExtra("isForMail", Boolean.TRUE)
                        .putExtra("scanResult", qrcode)
                        .putExtra("token", token)
                        .report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, LoginResult result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("CHECK_QRCODE_SUCCESS")
                        .putExtra("isForMail", Boolean.TRUE)
                        .putExtra("scanResult", qrcode)
                        .putExtra("token", token)
                        .report(LoginModule.this.serviceKeeper);
            }
        };
        qrService.checkQrCodeStatus(true, qrcode, token, observableCallback);
    }

    /**
     * 验证 Token
     */
    @Override
    public void checkToken(@NonNull String token, URSCallback<CheckTokenResult> callback) {
        // Both events carry the token. Only the success event also attaches the CheckTokenResult
        // through setResult.
        ObservableLoginCallback<CheckTokenResult> ursObservableCallback = new ObservableLoginCallback<CheckTokenResult>(getServiceKeeperMaster(), callback, CheckTokenResult.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("CHECK_TOKEN_FAILED").putExtra("token", token).setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, CheckTokenResult result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("CHECK_TOKEN_SUCCESS").putExtra("token", token).setResult(result).report(LoginModule.this.serviceKeeper);
            }
        };
        tokenService.checkToken(token, ursObservableCallback);
    }

    @Override
    public void fetchTransformedData(@NonNull HashMap<String, String> productId, @NonNull String copyRight, URSCallback<HashMap<String, String>> callback) {
        // Hands the caller's callback straight to transformService. No ObservableLoginCallback
        // wrapping and no event reporting happen on this path.
        transformService.fetchTransformedData(productId, copyRight, callback);
    }

    /**
     * 获取本地存储的登陆账号信息
     */
    @Override
    public LoginResult getLoginResult() {
        // Lazy load. When nothing is cached, it builds a LoginResult from four encrypted
        // preference entries under the application context. Later calls return that same object
        // until the subscriber registered in onPreModuleLaunch replaces it.
        if (loginResult == null) {
            IServiceKeeperMaster keeperMaster = getServiceKeeperMaster();
            loginResult = new LoginResult();
            loginResult.setToken(EncryptedPrefs.getString(keeperMaster, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.TOKEN));
            loginResult.setUsername(EncryptedPrefs.getString(keeperMaster, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.USERNAME));
            loginResult.setAliasuser(EncryptedPrefs.getString(keeperMaster, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.ALIASUSER));
            // Only a stored string equal to "1" gives true. "0", a missing entry or any other
            // value gives false, which matches the "1"/"0" form the subscriber writes.
            loginResult.setHasPassword("1".equals(EncryptedPrefs.getString(keeperMaster, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.HAS_PASSWORD)));
        }
        return loginResult;
    }

    /**
     * 获取手机安全中心 URL
     */
    @Override
    public void getMobileSecureCenterUrl(String appId, String mobile, URSCallback<String> callback) {
        // Wraps the callback with String as its result class but adds no reporting overrides, so
        // no result event is emitted.
        tokenService.getWelcomeUrl(appId, mobile, new ObservableLoginCallback<>(getServiceKeeperMaster(), callback, String.class));
    }

    /**
     * 获取运营商类型
     */
    @Override
    public OperatorType getOperatorType(Context context) {
        // Synchronous. The operator type is reported as an event and then returned unchanged to
        // the caller.
        OperatorType type = onePassService.getOperatorType(context);
        ResultLogBuilder.create("API_YD_OPERATOR_TYPE").putExtra("operatorType", type).report(serviceKeeper);
        return type;
    }

    /**
     * 获取网页登录 URL
     */
    @Override
    public void getWebLoginUrl(String appId, String token, String target, String source, URSCallback<Token2Ticket> callback) {
        tokenService.loginWithUrls(appId, token, target, source, new ObservableLoginCallback<>(getServiceKeeperMaster(), callback, Token2Ticket.class));
    }

    /**
     * 预登录结果是否有效
     */
    @Override
    public boolean isPreLoginResultValid() {
        // Reports the pre-login validity flag as an event before returning a boolean to the
        // caller.
        boolean valid = onePassService.isPreLoginValid();
        ResultLogBuilder.create("API_YD_OPERATOR_TYPE").putExtra("isPreLoginResultValid", valid).report(serviceKeeper);
        return onePassService.isPreLoginValid();
    }

    /**
     * 支付宝登陆授权
     * @param activity 当前界面
     */
    @Override
    public void loginByAliPayOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop) {
        // Forwards to authService with the caller's own callback, so no result event is reported
        // here. The scope varargs pass through as given, including an empty array when none are
        // supplied.
        authService.authorizeAlipay(activity, callback, scoop);
    }

    /**
     * 邮箱登陆
     * @param activity 当前界面
     * @param callback 邮箱登录回调
     * @param captchaListener 登录验证码的相关回调接口
     */
    @Override
    public void loginByMail(@NonNull String email, @NonNull String password, @NonNull Activity activity, URSCallback<MailAccount> callback) {
        // Convenience overload. It treats the password as plain (isMd5 false) and passes no
        // captcha listener, then delegates to the six-argument form.
        loginByMail(email, password, false, activity, callback, null);
    }

    @Override
    public void loginByMail(@NonNull String email, @NonNull String password, boolean isMd5, @NonNull Activity activity, URSCallback<MailAccount> callback, CaptchaListener captchaListener) {

        // Unlike most callbacks in this class, onError reports the failure before calling super,
        // while onSuccess calls super first. The failure event includes the email and the isMD5
        // flag.
        ObservableLoginCallback<MailAccount> observableLoginCallback = new ObservableLoginCallback<MailAccount>(getServiceKeeperMaster(), callback, MailAccount.class) {
            @Override
            public void onError(@NonNull URSException exception) {
                ResultLogBuilder.create("LOGIN_FAILED")
                        .setCategory("EmailPwd").setAction(email).putExtra("isMD5", isMd5).setException(exception).report(LoginModule.this.serviceKeeper);
                super.onError(exception);

            }

            @Override
            public void onSuccess(int status, MailAccount result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED")
                        .setCategory("EmailPwd").setResult(result).report(LoginModule.this.serviceKeeper);
            }
        };

        // The Activity is wrapped in a WeakReference, so the handler's reference alone does not
        // keep the Activity reachable for garbage collection.
        mailService.loginByEmail(email, password, isMd5, new WeakReference<>(activity), observableLoginCallback, captchaListener);
    }

    /**
     * 移动一键登录
     */
    @Override
    public void loginByOnePass(URSCallback<URSPhoneAccount> callback) {
        // Needs no input beyond the callback. Both events use the category YdOnePass, and only the
        // success event attaches the URSPhoneAccount.
        ObservableLoginCallback<URSPhoneAccount> observableLoginCallback = new ObservableLoginCallback<URSPhoneAccount>(getServiceKeeperMaster(), callback, URSPhoneAccount.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGIN_FAILED").setCategory("YdOnePass").setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, URSPhoneAccount result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED").setCategory("YdOnePass").setResult(result).report(LoginModule.this.serviceKeeper);
            }
        };
        onePassService.authorize(observableLoginCallback);
    }

    /**
     * 手机号码密码登陆
     */
    @Override
    public void loginByPhoneNum(@NonNull String phone, @NonNull String password, boolean isMd5, @NonNull Activity activity, URSCallback<URSPhoneAccount> callback, CaptchaListener captchaListener) {
        // Same shape as the mail login: the failure is reported before super, under the category
        // PhonePwd, with the phone as action and the isMD5 flag as an extra.
        ObservableLoginCallback<URSPhoneAccount> observableLoginCallback = new ObservableLoginCallback<URSPhoneAccount>(getServiceKeeperMaster(), callback, URSPhoneAccount.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                ResultLogBuilder.create("LOGIN_FAILED")
                        .setCategory("PhonePwd").setAction(phone).putExtra("isMD5", isMd5).setException(exception).report(LoginModule.this.serviceKeeper);
                super.onError(exception);
            }

            @Override
            public void onSuccess(int status, URSPhoneAccount result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED")
                        .setCategory("PhonePwd").setResult(result).report(LoginModule.this.serviceKeeper);
            }
        };
        // As with mail login, the handler gets only a weak reference to the Activity, plus the
        // optional captcha listener.
        phoneService.loginWithPassword(phone, password, isMd5, new WeakReference<>(activity), observableLoginCallback, captchaListener);
    }

    /**
     * QQ 登陆授权
     * @param activity 当前界面
     */
    @Override
    public void loginByQQOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop) {
        // Direct pass-through to authService, like the other OAuth entry points. The caller's
        // callback receives the OAuthToken without any wrapping.
        authService.authorizeQq(activity, callback, scoop);
    }

    /**
     * 扫二维码快登
     * @param qrcode 扫二维码带回的信息
     * @param callback 快登结果回调
     */
    @Override
    public void loginByQRCode(@NonNull String qrcode, @NonNull String appId, URSCallback<LoginResult> callback) {
        // Starts QR login with false, the non-mail variant. The appId is logged under the key
        // token, and only the success event attaches the LoginResult.
        ObservableLoginCallback<LoginResult> ursCallback = new ObservableLoginCallback<LoginResult>(getServiceKeeperMaster(), callback, LoginResult.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGIN_FAILED")
                        .setCategory("ScanQRCode")
                        .setException(exception)
                        .putExtra("isForMail", Boolean.FALSE)
                        .putExtra("scanResult", qrcode)
                        .putExtra("token", appId)
                        .report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, LoginResult result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED")
                        .setCategory("ScanQRCode")
                        .putExtra("isForMail", Boolean.FALSE)
                        .putExtra("scanResult", qrcode)
                        .putExtra("token", appId)
                        .setResult(result)
                        .report(LoginModule.this.serviceKeeper);
            }
        };

        // Uses the same qrService entry as loginByQRCodeForMail; the boolean is the only
        // difference between the two calls.
        qrService.startQrCodeLogin(false, qrcode, appId, ursCallback);
    }

    /**
     * 邮箱二维码扫码登陆
     * @param content 扫码获取的二维码信息
     */
    @Override
    public void loginByQRCodeForMail(@NonNull String content, @NonNull String ticket, URSCallback<LoginResult> callback) {
        // Mail variant of QR login. It passes true, and the ticket is logged under the key token.
        ObservableLoginCallback<LoginResult> observableLoginCallback = new ObservableLoginCallback<LoginResult>(
                getServiceKeeperMaster(), callback, LoginResult.class) {
            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGIN_FAILED").setCategory("ScanQRCode").setException(exception)
                        .putExtra("isForMail", Boolean.TRUE)
                        .putExtra("scanResult", content)
                        .putExtra("token", ticket)
                        .report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, LoginResult result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED").setCategory("ScanQRCode")
                        .putExtra("isForMail", Boolean.TRUE)
                        .putExtra("scanResult", content)
                        .putExtra("token", ticket)
                        .setResult(result).report(LoginModule.this.serviceKeeper);

            }
        };
        qrService.startQrCodeLogin(true, content, ticket, observableLoginCallback);
    }

    /**
     * 普通短信验证码登陆
     */
    @Override
    public void loginBySMS(@NonNull String mobile, @NonNull String smsCode, URSCallback<URSPhoneAccount> callback) {
        // The failure event records only whether smsCode is non-empty, through
        // ParamValidator.isEmpty, not the code itself. For example, "123456" logs true and an
        // empty string logs false.
        ObservableLoginCallback<URSPhoneAccount> observableLoginCallback = new ObservableLoginCallback<URSPhoneAccount>(getServiceKeeperMaster(), callback, URSPhoneAccount.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGIN_FAILED").setCategory("PhoneSMS").setAction(mobile).setException(exception)
                        .putExtra("checkUpSms", Boolean.FALSE)
                        .putExtra("SMSCode", !ParamValidator.isEmpty(smsCode))
                        .report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, URSPhoneAccount result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED").setCategory("PhoneSMS").setAction(mobile).setResult(result)
                        .report(LoginModule.this.serviceKeeper);
            }
        };
        smsService.loginWithSms(mobile, smsCode, observableLoginCallback);
    }

    /**
     * 上行短信登陆
     */
    @Override
    public void loginByUpSMS(@NonNull String mobile, URSCallback<URSPhoneAccount> callback) {
        // Verifies through smsService.checkUpSms without any code from the caller. Its events use
        // the UP_SMS_CHECK names rather than the LOGIN_ names, with checkUpSms true.
        ObservableLoginCallback<URSPhoneAccount> observableLoginCallback = new ObservableLoginCallback<URSPhoneAccount>(getServiceKeeperMaster(), callback, URSPhoneAccount.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("UP_SMS_CHECK_FAILED").setAction(mobile).putExtra("checkUpSms", Boolean.TRUE).setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, URSPhoneAccount result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("UP_SMS_CHECK_SUCCESS").setAction(mobile).report(LoginModule.this.serviceKeeper);
            }
        };
        smsService.checkUpSms(mobile, observableLoginCallback);
    }

    /**
     * 微信登陆授权
     * @param activity 当前界面
     */
    @Override
    public void loginByWechatOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop) {
        // Pass-through to authService for this channel. No event is reported and the callback is
        // not wrapped.
        authService.authorizeWeixin(activity, callback, scoop);
    }

    /**
     * 微博登陆授权
     * @param activity 当前界面
     */
    @Override
    public void loginByWeiboOauth(@NonNull Activity activity, URSCallback<OAuthToken> callback, String... scoop) {
        // Pass-through to authService for this channel, identical in form to the other three OAuth
        // methods.
        authService.authorizeWeibo(activity, callback, scoop);
    }

    /**
     * 二次验证 邮箱设备 短信验证码登陆
     * @param ticket 验证成功返回的ticket
     * @param smsCode 用户输入的短信验证码
     */
    @Override
    public void loginMailBySMS(@NonNull String ticket, @NonNull String smsCode, URSCallback<Object> callback) {
        // Typed-code path of the mail secondary check, with checkUpSms set to false.
        secondaryCertify(ticket, false, smsCode, callback);
    }

    /**
     * 二次验证 邮箱设备 上行短信登陆
     * @param ticket 验证成功返回的ticket
     */
    @Override
    public void loginMailByUpSMS(@NonNull String ticket, URSCallback<Object> callback) {
        // Up-SMS path of the mail secondary check: checkUpSms is true and null is passed as the
        // code.
        secondaryCertify(ticket, true, null, callback);
    }

    /**
     * 已登录账户注销
     * @param token 登陆获取到的token
     * @param callback 接口回调
     */
    @Override
    public void logout(String token, URSCallback<Object> callback) {
        ObservableLoginCallback<Object> observableLoginCallback = new ObservableLoginCallback<Object>(getServiceKeeperMaster(), callback, Object.class
        ) {
            @Override
            public void onSuccess(int status, Object result) {
                // On success it looks up the service registered under ServiceIds.loginResult,
                // which onPreModuleLaunch registers as loginResultObservable, and publishes an
                // empty LoginResult. That replaces the cache and the stored account fields. The
                // instanceof check skips publishing when the registered service is not observable.
                IServiceTick serviceTick = LoginModule.this.serviceKeeper.obtainServiceOrNull(ServiceIds.loginResult);
                if (serviceTick instanceof IObservableService) {
                    ((IObservableService<LoginResult>) serviceTick).send(new LoginResult());
                }
                // The logout event and super.onSuccess both come after the empty account has been
                // published.
                ResultLogBuilder.create("LOGOUT_SUCCESS").putExtra("token", token).report(LoginModule.this.serviceKeeper);
                super.onSuccess(status, result);
            }

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGOUT_FAILED").setException(exception).putExtra("token", token).report(LoginModule.this.serviceKeeper);

            }
        };
        // The token is passed unchanged to logoutService. No @NonNull is declared here, unlike
        // most token parameters in this class.
        logoutService.logout(token, observableLoginCallback);
    }

    /**
     * SDK 启动
     */
    @Override
    public void onSDKStart(SDKLaunchMode mode, @NonNull URSConfig config) throws Exception {
        // Relies on onPreModuleLaunch having created every service started here. A field still
        // null at this point would throw NullPointerException on its start call.
        super.onSDKStart(mode, config);
        mailService.start();
        phoneService.start();
        smsService.start();
        onePassService.start();
        tokenService.start();
        logoutService.start();
        phoneAccountService.start();
        authService.start();
        transformService.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The plain three-argument form goes to handleActivityResult. The overload that takes an
        // AuthChannel uses dispatchActivityResult instead.
        authService.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 预加载
     */
    @Override
    protected void onPreModuleLaunch(SDKLaunchMode mode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        // Runs before the module launches. It builds the shared executor and all services, binds
        // the auth manager, and wires the login-result observable.
        super.onPreModuleLaunch(mode, chain);
        //日志搜索 登陆模块：PreModuleLaunch
        LogcatUtils.i("LoginModule onPreModuleLaunch");
        // The fully qualified executor type from the ext.http package is a separate class from the
        // same-named RequestExecutor in this package, which wraps it. The argument also assigns
        // the serviceKeeper field, which every constructor and report call below uses.
        com.netease.urs.ext.http.RequestExecutor threadPool = ModuleAccess.getThreadPool(serviceKeeper = getServiceKeeperMaster());
        //网络请求  里面有拦截器 并加入默认
        RequestExecutor ursRequestExecutor = new RequestExecutor(threadPool)
                .addInterceptor(new PuzzleInterceptor(serviceKeeper))
                .addInterceptor(new DeviceReportInterceptor(serviceKeeper))
                .addInterceptor(new CommonParamsInterceptor(serviceKeeper))
                .addInterceptor(new ResponseInterceptor(serviceKeeper))
                .addInterceptor(new RtidInterceptor(serviceKeeper))
                .addInterceptor(new RetryInterceptor(serviceKeeper));

        // Every service receives the one executor built above, so all their requests pass through
        // the same interceptors in the order they were added.
        mailService = new EmailLoginHandler(ursRequestExecutor, serviceKeeper);
        phoneService = new PhoneAccountHandler(ursRequestExecutor, serviceKeeper);
        smsService = new PhoneSmsService(ursRequestExecutor, serviceKeeper);
        // Config comes from the chain. onePassService takes its business id now, and
        // updateBusinessId can replace it later.
        URSConfig config = chain.config();
        onePassService = new OnePassLogin2(ursRequestExecutor, serviceKeeper, config.getyBusinessId());
        tokenService = new TokenLoginApi(ursRequestExecutor, serviceKeeper);
        logoutService = new LogoutHandler(ursRequestExecutor, serviceKeeper);
        phoneAccountService = new PhoneRegisterService(ursRequestExecutor, serviceKeeper);
        // authService additionally receives the application context and the full config.
        authService = new OAuthManager(AbstractSDKInstance.APPLICATION_CONTEXT, ursRequestExecutor, serviceKeeper, chain.config());
        // Binds authService under the config's product id. onPreModuleShutdown unbinds by the
        // product id read from the chain config at that time, so the pair only matches while that
        // id stays the same.
        AuthManagers.INSTANCE.bindManager(config.getProductId(), authService);
        qrService = new QrCodeLoginManager(ursRequestExecutor, serviceKeeper);
        transformService = new TransformService(ursRequestExecutor, serviceKeeper);

        //注册  一个用于数据传递的订阅者
        serviceKeeper.register(loginResultObservable);
        // Subscribes to the observable registered just above. Any value sent on it, such as
        // logout's empty LoginResult, updates the cache and the encrypted preferences.
        loginResultObservable.subscribe(new DefaultServiceSubscriber<LoginResult>() {
            @Override
            public void onReceive(LoginResult value) {
                // A null value is replaced with an empty LoginResult, so loginResult stays
                // non-null and the preferences are overwritten with that empty object's fields.
                loginResult = value == null ? new LoginResult() : value;
                IServiceKeeperMaster serviceKeeper = LoginModule.this.getServiceKeeperMaster();
                //存储登陆账号信息
                EncryptedPrefs.putString(serviceKeeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.USERNAME, loginResult.getUsername());
                // Each field is written under the same SpKey that getLoginResult reads, so a later
                // lazy load, for example after a restart, sees these values.
                EncryptedPrefs.putString(serviceKeeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.ALIASUSER, loginResult.getAliasuser());
                EncryptedPrefs.putString(serviceKeeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.TOKEN, loginResult.getToken());
                // hasPassword is stored as "1" or "0", the form that getLoginResult parses back.
                EncryptedPrefs.putString(serviceKeeper, AbstractSDKInstance.APPLICATION_CONTEXT, SpKey.HAS_PASSWORD, loginResult.hasPassword() ? "1" : "0");
            }
        });
    }

    /**
     * 模块回收
     */
    @Override
    protected void onPreModuleShutdown(SDKLaunchMode mode, @NonNull SDKModule.Chain<URSConfig> chain) throws Exception {
        // Reverses launch: it unbinds authService by product id and unregisters the login-result
        // observable from the service keeper.
        super.onPreModuleShutdown(mode, chain);
        AuthManagers.INSTANCE.unBindManager(chain.config().getProductId());
        getServiceKeeperMaster().unregister(loginResultObservable);
    }

    /**
     * 预取手机号码
     */
    @Override
    public void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback) {
        // Wraps the callback with URSPhoneNumber as its result class but adds no event reporting.
        onePassService.prefetchPhoneNumber(new ObservableLoginCallback<>(getServiceKeeperMaster(), callback, URSPhoneNumber.class));
    }

    /**
     * SDK 停止
     */
    @Override
    public void onSDKStop(SDKLaunchMode mode, @NonNull URSConfig config) throws Exception {
        // Mirror of onSDKStart, stopping the same services in the same order. It needs the same
        // fields to be non-null.
        super.onSDKStop(mode, config);
        mailService.stop();
        phoneService.stop();
        smsService.stop();
        onePassService.stop();
        tokenService.stop();
        logoutService.stop();
        phoneAccountService.stop();
        authService.stop();
        transformService.stop();
    }

    /**
     * 发送邮箱二次验证短信验证码
     * @param ticket 二次验证验证成功返回的ticket
     * @param callback 接口回调
     */
    @Override
    public void receiveMailCheckSMS(@NonNull String ticket, URSCallback<ReceiveSMSResult> callback) {
        // Events are tagged with source "2". receiveSMSCode uses "1" and
        // receivePhoneAccountRegisterSMSCode uses "3", which separates the three send paths in
        // reports.
        ObservableLoginCallback<ReceiveSMSResult> callbackImpl = new ObservableLoginCallback<ReceiveSMSResult>(getServiceKeeperMaster(), callback, ReceiveSMSResult.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("SEND_SMS_FAILED").setSource("2").putExtra("ticket", ticket).setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, ReceiveSMSResult result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("SEND_SMS_SUCCESS").setSource("2").putExtra("ticket", ticket).report(LoginModule.this.serviceKeeper);
            }
        };
        mailService.sendSms(ticket, callbackImpl);
    }

    /**
     * 接收手机账号注册短信验证码
     * @param mobile  手机号码。
     * @param activity 当前界面
     * @param captchaListener 图片验证码的相关回调接口
     * @param callback 接口回调
     */
    @Override
    public void receivePhoneAccountRegisterSMSCode(@NonNull String mobile, @NonNull Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener captchaListener) {
        // Register-flow SMS send. The Activity is passed weakly, and the captcha listener may be
        // null.
        ObservableLoginCallback<ReceiveSMSResult> callbackImpl = new ObservableLoginCallback<ReceiveSMSResult>(getServiceKeeperMaster(), callback, ReceiveSMSResult.class) {
            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("SEND_SMS_FAILED").setSource("3").setAction(mobile).setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, ReceiveSMSResult result) {
                super.onSuccess(status, result);
                // When the status equals 12020 and a result is present, its up message is saved on
                // phoneAccountService, after super.onSuccess has run. Any other status leaves the
                // stored message untouched.
                if (status == 12020 && result != null) {
                    phoneAccountService.setUpMsg(result.getUpMessage());
                }
                ResultLogBuilder.create("SEND_SMS_SUCCESS").setSource("3").setAction(mobile).report(LoginModule.this.serviceKeeper);
            }
        };
        phoneAccountService.sendSmsWithCaptcha(mobile, new WeakReference<>(activity), callbackImpl, captchaListener);
    }

    /**
     * 发送短信验证码
     * @param mobile    收到短信的手机号码。
     * @param captchaListener 图片验证码的相关回调接口
     * @param callback 接口回调
     */
    @Override
    public void receiveSMSCode(@NonNull String mobile, @NonNull Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener captchaListener) {
        ObservableLoginCallback<ReceiveSMSResult> ursCallback = new ObservableLoginCallback<ReceiveSMSResult>(getServiceKeeperMaster(), callback, ReceiveSMSResult.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("SEND_SMS_FAILED").setAction(mobile).setSource("1").setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, ReceiveSMSResult result) {
                // Same 12020 check as the register path, but the message goes to smsService and is
                // saved before super.onSuccess runs.
                if (status == 12020 && result != null) {
                    smsService.setUpMsg(result.getUpMessage());
                }
                super.onSuccess(status, result);
                ResultLogBuilder.create("SEND_SMS_SUCCESS").setAction(mobile).setSource("1").setResult(result).report(LoginModule.this.serviceKeeper);
            }
        };
        smsService.sendSmsCodeWithCaptcha(mobile, new WeakReference<>(activity), ursCallback, captchaListener);
    }

    /**
     * 短信验证码注册登录
     * @param mobile   手机号码
     * @param cellPhoneCode 短信验证码
     */
    @Override
    public void registerPhoneAccountBySMS(@NonNull String mobile, @NonNull String cellPhoneCode, String tokenVerify, URSCallback<URSPhoneAccount> callback) {
        // tokenVerify is nullable and passed through unchanged. Both events include cellPhoneCode
        // itself as SMSCode, unlike loginBySMS, which logs only a presence flag.
        ObservableLoginCallback<URSPhoneAccount> ursCallback = new ObservableLoginCallback<URSPhoneAccount>(getServiceKeeperMaster(), callback, URSPhoneAccount.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGIN_FAILED").setCategory("PhoneRegister").setAction(mobile)
                        .putExtra("checkUpSms", Boolean.FALSE).putExtra("SMSCode", cellPhoneCode).setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, URSPhoneAccount result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED").setCategory("PhoneRegister").setAction(mobile)
                        .setResult(result).putExtra("SMSCode", cellPhoneCode).report(LoginModule.this.serviceKeeper);
            }
        };
        phoneAccountService.registerWithSmsCode(mobile, cellPhoneCode, tokenVerify, ursCallback);
    }

    /**
     * 上行短信注册登录
     */
    @Override
    public void registerPhoneAccountByUpSMS(@NonNull String mobile, String tokenVerify, URSCallback<URSPhoneAccount> callback) {
        // Up-SMS counterpart of registerPhoneAccountBySMS. It takes no code, and its failure event
        // records checkUpSms true.
        ObservableLoginCallback<URSPhoneAccount> ursCallback = new ObservableLoginCallback<URSPhoneAccount>(getServiceKeeperMaster(), callback, URSPhoneAccount.class) {

            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGIN_FAILED").setCategory("PhoneRegister").setAction(mobile).putExtra("checkUpSms", Boolean.TRUE).setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, URSPhoneAccount result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED").setCategory("PhoneRegister").setAction(mobile).setResult(result).report(LoginModule.this.serviceKeeper);

            }
        };
        phoneAccountService.registerWithUpMsg(mobile, tokenVerify, ursCallback);
    }

    /**
     * 请求手机号码
     */
    @Override
    public void requestPhoneNum(URSCallback<String> callback) {
        // Wraps the callback with String as its result class and adds no reporting. It delegates
        // to onePassService.prefetchMobile.
        onePassService.prefetchMobile(new ObservableLoginCallback<>(getServiceKeeperMaster(), callback, String.class));
    }

    /**
     * 根据 Token 获取安全票据
     * @param token 登陆获取到的token
     */
    @Override
    public void requestTicketByToken(@NonNull String token, URSCallback<Token2Ticket> callback) {
        // Failure events carry the token. The success event attaches the Token2Ticket instead,
        // under the category Token2Ticket.
        ObservableLoginCallback<Token2Ticket> ursCallback = new ObservableLoginCallback<Token2Ticket>(getServiceKeeperMaster(), callback, Token2Ticket.class) {
            @Override
            public void onError(@NonNull URSException exception) {
                super.onError(exception);
                ResultLogBuilder.create("LOGIN_FAILED").setCategory("Token2Ticket").putExtra("token", token).setException(exception).report(LoginModule.this.serviceKeeper);
            }

            @Override
            public void onSuccess(int status, Token2Ticket result) {
                super.onSuccess(status, result);
                ResultLogBuilder.create("LOGIN_SUCCEED").setCategory("Token2Ticket").setResult(result).report(LoginModule.this.serviceKeeper);
            }
        };
        tokenService.exchangeToken(token, ursCallback);
    }

    /**
     * 模块调用
     */
    @Override
    protected ProxyServiceUniqueId<UrsSdkApi> serviceUniqueId() {
        // Proxy id under which this module is exposed as UrsSdkApi. It is separate from
        // ServiceIds.loginResult, which the observable uses.
        return ServiceIds.login;
    }

    /**
     * 设置授权登录时最短调起授权时长间隔
     *
     * @param callTimeForInterval 最短调起时长
     */
    @Override
    public void setMinCallInterval(long callTimeForInterval) {
        // The interval is passed to authService as given. No range check is done here, so zero or
        // negative values reach it unchanged.
        authService.setAuthTimeout(callTimeForInterval);
    }

    /**
     * 设置各授权业务信息
     * @param list 配置渠道集合
     */
    @Override
    public void setUpAuthConfigs(List<AuthConfig> list) throws URSException {
        // The list goes to authService. Since this is the only call, any checked exception it
        // throws reaches the caller as the declared URSException.
        authService.addAuthConfigs(list);
    }

    /**
     * 更新业务ID
     */
    @Override
    public void updateBusinessId(String businessId) throws URSException {
        // Replaces the business id that onePassService received from the config at launch.
        onePassService.setBusinessId(businessId);
    }

    /**
     * 注销单个第三方登录
     * @param authChannel 注销哪个渠道
     */
    @Override
    public void authLogout(AuthChannel authChannel) {
        // Cancels a single channel. The no-argument authLogout cancels all of them.
        authService.cancelAuth(authChannel);
    }

    /**
     * 第三方授权回调 activity requestCode resultCode 返回
     * @param requestCode 跳转请求码
     * @param resultCode 跳转结果码
     * @param data 跳转返回数据
     */
    @Override
    public void onActivityResult(@NonNull AuthChannel sourceId, int requestCode, int resultCode, Intent data) {
        // Channel-aware result path. It routes through dispatchActivityResult with the source
        // channel, rather than through handleActivityResult.
        authService.dispatchActivityResult(sourceId, requestCode, resultCode, data);
    }
}
