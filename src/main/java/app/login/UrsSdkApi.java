/*
 * Combines the SDK module contract with the login, token, logout, captcha and data-transform APIs,
 * so one object can be exposed for all of them.
 */
package app.login;

import com.netease.android.extension.modular.SDKModule;
import com.netease.urs.model.URSConfig;

public interface UrsSdkApi extends
        SDKModule<URSConfig>,
        MailLoginApi,
        PhoneLoginApi,
        SmsLoginApi,
        OnePassLogin,
        TokenApi,
        LogoutService,
        PhoneAccountApi,
        LoginResultProvider,
        AuthLoginModule,
        CaptchaApi,
        DataTransformer {
}
