/*
 * Verification callback tied to exactly one requester: each constructor fills one weak reference
 * and sets the other to null. onValidated re-sends the SMS request with the validate token through
 * whichever service is still alive and not stopped. The SMS service is checked first.
 */
package app.login;

import android.app.Activity;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.model.ReceiveSMSResult;

import java.lang.ref.WeakReference;

/**
 * After a behaviour verification passed, asks for the SMS code again with its token (login or
 * register SMS, depending on the service that asked first).
 */
public final class SmsCaptchaCallback extends CaptchaVerifyCallback2<ReceiveSMSResult> {
    /**
     * Weak references let the services be collected while verification is on screen. If the
     * service is collected or stopped, the token is dropped and the callback is never called.
     */
    private final WeakReference<PhoneSmsService> smsServiceRef;
    private final WeakReference<PhoneRegisterService> registerServiceRef;
    private final String phone;
    private final CaptchaListener listener;

    public SmsCaptchaCallback(PhoneSmsService service, String phone, CaptchaListener listener,
                              WeakReference<Activity> activityRef, ResultCallback<?> callback) {
        super(activityRef, callback);
        this.smsServiceRef = new WeakReference<>(service);
        this.registerServiceRef = new WeakReference<>(null);
        this.phone = phone;
        this.listener = listener;
    }

    public SmsCaptchaCallback(PhoneRegisterService service, String phone, CaptchaListener listener,
                              WeakReference<Activity> activityRef, ResultCallback<?> callback) {
        super(activityRef, callback);
        this.smsServiceRef = new WeakReference<>(null);
        this.registerServiceRef = new WeakReference<>(service);
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    public void onValidated(String validate, ResultCallback<ReceiveSMSResult> callback) {
        PhoneSmsService smsService = smsServiceRef.get();
        if (smsService != null && !smsService.isStopped()) {
            smsService.sendSmsCodeWithCp(phone, activityRef, validate, callback, listener);
            return;
        }
        PhoneRegisterService registerService = registerServiceRef.get();
        // Reached only when there is no live SMS service, which is always the case for an instance
        // built with a register service.
        if (registerService != null && !registerService.isStopped()) {
            registerService.sendSms(phone, activityRef, validate, callback, listener);
        }
    }
}
