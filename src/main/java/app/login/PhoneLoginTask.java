/*
 * Captcha callback that, after a successful check, retries the phone-password login with the
 * captcha token. It stores the login arguments and only a weak reference to the handler, so a
 * pending task does not keep the handler reachable.
 */
package app.login;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.model.URSPhoneAccount;

import java.lang.ref.WeakReference;

public final class PhoneLoginTask extends CaptchaVerifyCallback2<URSPhoneAccount> {

    private final WeakReference<PhoneAccountHandler> handlerRef;
    private final String account;
    private final String password;
    private final boolean isMd5;
    private final CaptchaListener listener;

    public PhoneLoginTask(PhoneAccountHandler handler,
                          String account,
                          String password,
                          boolean isMd5,
                          CaptchaListener listener,
                          WeakReference<Activity> activityRef,
                          ResultCallback<?> callback) {
        super(activityRef, callback);
        this.handlerRef = new WeakReference<PhoneAccountHandler>(handler);
        this.account = account;
        this.password = password;
        this.isMd5 = isMd5;
        this.listener = listener;
    }

    @Override
    public void onValidated(String token, ResultCallback<URSPhoneAccount> callback) {
        final PhoneAccountHandler handler = this.handlerRef.get();
        // The retry is dropped silently when the handler has been collected or reports that it is
        // stopped, and the callback then receives nothing from this path.
        if (handler != null && !handler.isStopped()) {
            handler.loginByPhonePassword(account, password, isMd5, activityRef, token, callback, listener);
        }
    }
}
