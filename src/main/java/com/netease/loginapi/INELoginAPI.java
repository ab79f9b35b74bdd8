/*
 * Declares the login API contract, with integer constants and request methods. The constants cover
 * third-party login types, mobile flow intents and paired success/failure result codes. The
 * request methods cover account, SMS, mobile, QR, token, logout and web-ticket flows. As interface
 * fields, all constants are implicitly public static final. Every method returns an int except
 * fetchTransformedData, getApplicationContext and processAllError. A constant's value only has
 * meaning within its own group, because the same numbers recur across groups.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.MobileRegisterInfo;
import com.netease.loginapi.expose.vo.MobileSecureCenterUrlConfig;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;

public interface INELoginAPI {

    /**
     * ALIPAY_V2_LOGIN is 103, the same number as HANDLER_REQUEST_SMS_LOGIN_SUCCESS, so a bare
     * value cannot tell a login mode from a result code.
     */
    int ALIPAY_FAST_LOGIN = 0;
    int ALIPAY_V2_LOGIN = 103;

    /**
     * 手机号登录/注册流程的意图类型
     */
    int INTENT_MOBILE_LOGIN = 1;
    int INTENT_MOBILE_REGISTER = 2;

    /**
     * 第三方登录时，聚合的登录类型
     */
    int TENCENT_QQ = 1;
    /**
     * Login-type values are not consecutive: they run from 1 to 16 with 6 and 12 absent.
     * TENCENT_QQ also shares the value 1 with INTENT_MOBILE_LOGIN.
     */
    int TENCENT_WECHAT = 13;
    int TENCENT_WEIBO = 4;
    int SINA_WEIBO = 3;
    int RENREN = 2;

    int DOUBAN = 7;
    int NETEASE_YIXIN = 8;
    int NETEASE_YIXIN_PUBLIC = 9;
    int TONGCHENG58 = 10;
    int HAIHANG = 11;
    int QIHU360 = 5;
    int SHUNWANG = 14;
    int YOUKU = 15;
    int QPAI = 16;

    /**
     * 聚合登录授权结果
     */
    int AUTH_WX_SUCCESS = 120;   //微信授权成功
    int AUTH_WX_ERROR = 420;    //微信授权失败
    int AUTH_SINAWB_SUCCESS = 122;   //新浪微博授权成功
    int AUTH_SINAWB_ERROR = 422;    //新浪微博授权失败
    /**
     * These pairs follow the same numbering as the two pairs above: success in the 120s and
     * failure at success plus 300, e.g. 121/421 and 124/424.
     */
    int AUTH_QQ_SUCCESS = 121;
    int AUTH_QQ_ERROR = 421;
    int AUTH_ALIPAY_SUCCESS = 123;
    int AUTH_ALIPAY_ERROR = 423;
    int AQUIRE_WEB_TICKET_SUCCESS = 124;   //web端获取ticket成功
    int AQUIRE_WEB_TICKET_ERROR = 424;    //web端获取ticket失败
    /**
     * QQ_UNIONID is a plain 29, outside both the success and the failure ranges used by the result
     * codes.
     */
    int QQ_UNIONID = 29;

    /**
     * error code通用错误
     */
    int NO_NETWORK_ERROR = 501;//网络未连接
    int NETWORK_EXCEPTION_ERROR = 502;   //网络异常
    /**
     * Across the interface, success codes lie between 101 and 142 and failure codes between 401
     * and 504. The pairing is not a fixed offset: 142 pairs with 504 here, and 126 pairs with 429
     * below.
     */
    int DEVICE_INFO_UPLOAD_SUCCESS = 142; //上传设备信息成功
    int DEVICE_INFO_UPLOAD_ERROR = 504;    //上传设备信息失败

    /**
     * 网易应用相关错误
     */
    int HANDLER_REQUEST_INIT_APP_SUCCESS = 101; //app注册成功
    int HANDLER_REQUEST_INIT_APP_ERROR = 401; //app注册失败
    int HANDLER_REQUEST_SMS_CODE_SUCCESS = 102; //网易短信验证码获取成功
    int HANDLER_REQUEST_SMS_CODE_ERROR = 402;//网易短信验证码获取失败
    int HANDLER_REQUEST_SMS_LOGIN_SUCCESS = 103; //网易短信登陆成功
    int HANDLER_REQUEST_SMS_LOGIN_ERROR = 403; //网易短信登陆失败
    int HANDLER_REQUEST_SET_PASSWD_SUCCESS = 104; //设置密码成功
    int HANDLER_REQUEST_SET_PASSWD_ERROR = 404; //设置密码失败
    int HANDLER_REQUEST_CHANGE_PASSWD_SUCCESS = 105; //修改密码成功
    int HANDLER_REQUEST_CHANGE_PASSWD_ERROR = 405;//修改密码失败
    int HANDLER_REQUEST_URS_LOGIN_SUCCESS = 106; //账号密碼登陆成功
    int HANDLER_REQUEST_URS_LOGIN_ERROR = 406; //账号密码登陆失败
    int HANDLER_REQUEST_CHECK_TOKEN_SUCCESS = 107; //检查token成功
    int HANDLER_REQUEST_CHECK_TOKEN_ERROR = 407; //检查token失败
    int HANDLER_REQUEST_LOGOUT_SUCCESS = 108; //注销成功
    int HANDLER_REQUEST_LOGOUT_ERROR = 408; //注销失败

    int HANDLER_REQUEST_MOB_PWD_LOGIN_SUCCESS = 112; //手机号+密码登陆成功
    int HANDLER_REQUEST_MOB_PWD_LOGIN_ERROR = 412; //手机号+密码登陆失败
    int HANDLER_REQUEST_OAUTH_LOGIN_SUCCESS = 113; //oauth登陆成功
    int HANDLER_REQUEST_OAUTH_LOGIN_ERROR = 413; //oauth登陆失败

    int SMS_CODE_AQUIRE_SUCCESS = 114; //手机验证码获取成功
    int SMS_CODE_AQUIRE_ERROR = 414; //手机验证码获取失败
    int SMS_CODE_VERTIFY_SUCCESS = 115; //手机验证码校验成功
    int SMS_CODE_VERTIFY_ERROR = 415; //手机验证码校验失败
    int MOBILE_LOGIN_SUCCESS = 116; //快捷登陆成功
    int MOBILE_LOGIN_ERROR = 416; //快捷登陆失败
    /**
     * From this group on, the success/failure pairs drift from the plus-300 rule: 126/429,
     * 127/430, 125/428.
     */
    int MOBILE_REGISTER_SUCCESS = 126;
    int MOBILE_REGISTER_ERROR = 429;
    int SMS_CODE_FOR_REGISTER_EMAIL_USER_SUCCESS = 127;
    int SMS_CODE_FOR_REGISTER_EMAIL_USER_ERROR = 430;

    int SMS_CODE_FOR_MOBILE_REGISTER_SUCCESS = 125;
    int SMS_CODE_FOR_MOBILE_REGISTER_ERROR = 428;
    int MOBILE_VERTIFY_TOKEN_SUCCESS = 117; //校验token成功
    int MOBILE_VERTIFY_TOKEN_ERROR = 417; //校验token失败

    int SEND_SECOND_CHECK_VERIFY_CODE_SUCCESS = 139;//发送二次核验验证码成功
    int SEND_SECOND_CHECK_VERIFY_CODE_ERROR = 442;//发送二次核验验证码失败
    int CONFIRM_SECOND_CHECK_SUCCESS = 140;//确认二次验证码成功
    int CONFIRM_SECOND_CHECK_ERROR = 443;//确认二次验证码失败

    int TRY_GET_PHONE_NUMBER_SUCCESS = 138;
    int TRY_GET_PHONE_NUMBER_ERROR = 441;
    int GET_MASC_URL_SUCCESS = 137;
    int GET_MASC_URL_ERROR = 440;

    //聚合登录
    int AUTH_QQ_UNIONID_SUCCESS = 133;//qq授权并拉取unionID成功
    int AUTH_QQ_UNIONID_ERROR = 436;//qq授权并拉取unionID失败
    int AUTH_ALIPAY_V2_SUCCESS = 134;//支付宝授权成功
    int AUTH_ALIPAY_V2_ERROR = 437;   //支付宝授权失败

    int EXCHANGE_TOKEN_SUCCESS = 135;   //交换token成功
    int EXCHANGE_TOKEN_ERROR = 438;//交换token失败

    /**
     * URS 账号登录
     *
     * @param ssn      用户名
     * @param password 密码
     */
    int requestURSLogin(String ssn, String password, URSCaptchaConfiguration urscaptchaConfiguration);

    /**
     * This is the fullest requestURSLogin form, taking both LoginOptions and a CaptchaListener.
     * The other three overloads pass only a boolean cookieKey or LoginOptions alongside the
     * captcha configuration.
     */
    int requestURSLogin(String ssn, String password, LoginOptions loginOptions,
                        URSCaptchaConfiguration urscaptchaConfiguration, CaptchaListener captchaListener);

    int requestURSLogin(String ssn, String password, boolean cookieKey, URSCaptchaConfiguration urscaptchaConfiguration);

    int requestURSLogin(String ssn, String password, LoginOptions loginOptions, URSCaptchaConfiguration urscaptchaConfiguration);


    /**
     * 发送短信验证码
     *
     * @param sms URS账号用户名
     */
    int aquireSmsCode(String sms, URSCaptchaConfiguration urscaptchaConfiguration);

    /**
     * 发送短信验证码
     *
     * @param type 短信验证码目的
     * @param sms  URS账号用户名
     */
    int aquireSmsCode(int type, String sms, URSCaptchaConfiguration urscaptchaConfiguration);

    /**
     * 发送短信验证码（带易盾验证码回调）
     *
     * @param type 短信验证码目的
     * @param sms  URS账号用户名
     */
    int aquireSmsCode(int type, String sms, URSCaptchaConfiguration urscaptchaConfiguration, CaptchaListener captchaListener);

    /**
     * Unlike the aquireSmsCode forms, this checks a code against the account name and takes
     * LoginOptions rather than a captcha configuration.
     */
    int vertifySmsCode(String sms, String smsCode, LoginOptions loginOptions);

    void fetchTransformedData(@NonNull HashMap<String, String> tempMap, @NonNull String productional);

    int acquireMobileSecureCenterUrl(MobileSecureCenterUrlConfig acquireSecureCenterUrlPayload);

    /**
     * Logout comes in two forms: one given an explicit originToken and one with no arguments.
     */
    int requestLogout(String originToken);

    int requestLogout();

    int requestInitMobApp();

    int qrVerifyForMail(String uuid);

    int qrAuthVerifyForMail(String oauthData, String uuid);

    Context getApplicationContext();

    /**
     * The token check either takes an explicit account type plus token or takes no arguments.
     * NEConfig.getAccountTypeByToken can derive that type from a token's prefix.
     */
    int requestCheckToken(LoginOptions.AccountType accountType, String token);

    int requestCheckToken();

    int qrVerify(String qrToken);

    int qrAuthVerify(String oauthData, String qrToken);

    @Deprecated
    String processAllError(Activity activity, URSAPI ursapi, int type, int tag, String keyword, Object extra);

    int isPhoneAccountExist(String sms);

    int registerMobileAccount(MobileRegisterInfo mobileRegisterInfo);

    int exchangeTokenByCrossAppTicket(String crossAppTicket, String sourceCombinProductName);

    /**
     * Both web-ticket requests take a redirect URI and openProcess. The first adds a login type,
     * and the second adds a token and a user nick instead.
     */
    int aquireWebTicket(String redirectUri, String loginType, String openProcess);

    int aquireWebTicket(String redirectUri, String openProcess, String alipayToken, String userLoginNick);

    /**
     * confirmSecondCheck and sendSecondCheckVerifyCode both take an ssnOrToken, and the confirm
     * call also takes the SMS code. The matching constants are 140/443 and 139/442.
     */
    int confirmSecondCheck(String ssnOrToken, String smsCode);

    int sendSecondCheckVerifyCode(String ssnOrToken);
}
