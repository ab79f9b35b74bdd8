package com.netease.loginapi.expose;

/**
 * The API a callback result belongs to; code is the number the legacy constants of INELoginAPI
 * give for its success.
 */
public enum URSAPI {
    UNKNOWN(-1),
    LOGIN(106),
    MOBILE_LOGIN(116),
    AQUIRE_SMS_CODE(114),
    VERTIFY_SMS_CODE(115),
    MOBILE_REGISTER(126),
    EXCHANGE_TOKEN_BY_TICKET(135),
    LOGOUT(108),
    AUTH_QQ(121),
    AUTH_QQ_UNIONID(133),
    AUTH_WX(120),
    AUTH_SINA_WEIBO(122),
    AUTH_ALIPAY(123),
    AUTH_ALIPY_V2(134);

    public final int code;

    URSAPI(int code) {
        this.code = code;
    }
}
