/*
 * Captcha-retry callback for mail login: once a captcha is validated, it repeats the password
 * login through the presenter, passing the validate string along with the stored credentials and
 * the inherited activityRef.
 */
package app.login;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.model.MailAccount;

import java.lang.ref.WeakReference;

public final class MailAccountRequest extends CaptchaVerifyCallback2<MailAccount> {
    /**
     * Held weakly so a pending captcha does not keep the presenter alive.
     */
    private final WeakReference<EmailLoginHandler> presenterRef;
    private final String email;
    private final String password;
    private final boolean overwrite;
    private final CaptchaListener captchaListener;

    public MailAccountRequest(EmailLoginHandler presenter, String email, String password, boolean overwrite, CaptchaListener captchaListener, WeakReference<Activity> activityRef, ResultCallback<?> callback) {
        super(activityRef, callback);
        this.presenterRef = new WeakReference<>(presenter);
        this.email = email;
        this.password = password;
        this.overwrite = overwrite;
        this.captchaListener = captchaListener;
    }

    @Override
    public void onValidated(String validate, ResultCallback<MailAccount> callback) {
        EmailLoginHandler presenter = presenterRef.get();
        // If the presenter is gone or stopped, the retry is dropped and the callback is not
        // invoked.
        if (presenter == null || presenter.isStopped()) {
            return;
        }

        presenter.loginWithPassword(email, password, overwrite, activityRef, validate, callback, captchaListener);
    }
}
