package app.login;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.URSPhoneAccount;

/**
 * Login of a phone account with its password (or a one-time password).
 */
public interface SmsLoginApi {
    void loginByPhoneNum(@NonNull String phone, @NonNull String password, boolean isMd5, @NonNull Activity activity,
                         URSCallback<URSPhoneAccount> callback, CaptchaListener captchaListener);
}
