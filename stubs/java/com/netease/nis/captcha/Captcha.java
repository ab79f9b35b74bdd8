package com.netease.nis.captcha;

/**
 * Stands in for the YiDun behaviour-captcha SDK: no verification service can be reached from this
 * build, so a started verification reports an error to its listener.
 */
public class Captcha {
    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener != null) {
            listener.onError(-1, "captcha service not available");
        }
    }

    public void destroy() {
        configuration = null;
    }
}
