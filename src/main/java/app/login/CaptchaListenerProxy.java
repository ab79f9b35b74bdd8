/*
 * Wraps a caller's CaptchaListener and forwards every captcha event to it, while also turning
 * close, error and validate events into calls on a CaptchaVerifyCallback2. The listener, verify
 * callback and result callback are held weakly, and any that has been collected is skipped. Work
 * on the verify callback runs through the lazily obtained handler, except the close error. The
 * notifyOnClose flag links onValidate to a later onClose.
 */
package app.login;

import android.os.Handler;
import android.text.TextUtils;

import com.netease.android.extension.usage.NLazy;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.utils.LogcatUtils;

import java.lang.ref.WeakReference;

public class CaptchaListenerProxy<T> implements CaptchaListener {
    private final WeakReference<CaptchaListener> listenerRef;
    private final WeakReference<CaptchaVerifyCallback2<T>> callbackRef;
    private final WeakReference<ResultCallback<T>> resultRef;
    /**
     * Cleared once onValidate sees result "true", so a close after a passed check does not also
     * report CAPTCHA_CLOSE. Nothing sets it back to true.
     */
    private boolean notifyOnClose = true;
    private final NLazy<Handler> handler;

    public CaptchaListenerProxy(NLazy<Handler> handler, CaptchaVerifyCallback2<T> callback, ResultCallback<T> resultCallback, CaptchaListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.callbackRef = new WeakReference<>(callback);
        this.resultRef = new WeakReference<>(resultCallback);
        this.handler = handler;
    }

    @Override
    public void onClose(Captcha.CloseType closeType) {
        LogcatUtils.i("行为验证码回调 onClose");
        // The shared Captcha instance is destroyed through the handler rather than inside this
        // callback.
        handler.get().post(new Runnable() {
            @Override
            public void run() {
                Captcha.getInstance().destroy();
            }
        });
        CaptchaVerifyCallback2<T> callback = callbackRef.get();
        // Unlike onError, the close error is sent on the calling thread, before the wrapped
        // listener hears of the close.
        if (notifyOnClose && callback != null) {
            callback.notifyError(URSException.create(SDKCode.CAPTCHA_CLOSE, "行为验证关闭!"));
        }
        if (listenerRef.get() != null) {
            listenerRef.get().onClose(closeType);
        }
    }

    @Override
    public void onError(int code, String msg) {
        LogcatUtils.i("行为验证码回调 onError");
        handler.get().post(new Runnable() {
            @Override
            public void run() {
                CaptchaVerifyCallback2<T> callback = callbackRef.get();
                if (callback != null) {
                    callback.notifyError(URSException.create(SDKCode.CAPTCHA_ERROR, "行为验证失败，code=" + code + ", msg=" + msg));
                }
            }
        });
        if (this.listenerRef.get() != null) {
            this.listenerRef.get().onError(code, msg);
        }
    }

    @Override
    public void onReady() {
        CaptchaListener listener = listenerRef.get();
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onValidate(String result, String validate, String msg) {
        LogcatUtils.i("行为验证码回调 onValidate");
        if ("true"
                .equals(result)) {
            notifyOnClose = false;
        }
        handler.get().post(new Runnable() {
            @Override
            public void run() {
                // An empty validate string reports nothing to the verify callback, even when
                // result is "true", so this event then yields neither success nor error.
                if (!TextUtils.isEmpty(validate)) {
                    CaptchaVerifyCallback2<T> callback = callbackRef.get();
                    if (callback != null) {
                        ResultCallback<T> result = resultRef.get();
                        callback.onValidated(validate, result);
                    }
                }
            }
        });
        CaptchaListener listener = listenerRef.get();
        if (listener != null) {
            listener.onValidate(result, validate, msg);
        }
    }
}
