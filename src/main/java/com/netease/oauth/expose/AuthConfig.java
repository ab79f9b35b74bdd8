package com.netease.oauth.expose;

/**
 * A third-party platform the business enables for login, with the channel it stands for.
 */
public abstract class AuthConfig {

    public enum AuthChannel {
        ALIPAY(0), QQ(1), SINAWEIBO(3), WEIXIN(13), ALIPAY_V2(103), QQ_UNIONID(29);

        public final int code;

        AuthChannel(int code) {
            this.code = code;
        }
    }

    /**
     * The same platform settings in the form the URS login module takes.
     */
    public abstract com.netease.urs.modules.login.auth.AuthConfig convert();
}
