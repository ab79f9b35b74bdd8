/*
 * Wraps a result callback so that result code 12010 starts a behaviour-verification captcha, while
 * every other code and every failure go straight to the wrapped delegate. On 12010 the result must
 * be a CaptchaType. Its type string picks the captcha mode and id, a start event is logged, and
 * the captcha is shown on the activity. A listener proxy logs close, error and success events and
 * then hands off to CaptchaListenerProxy, along with the caller's listener, the delegate and
 * captchaRequest. The activity and the listener are held weakly, so either may be gone by the time
 * a captcha is needed.
 */
package app.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.usage.NLazy;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.model.CaptchaType;

import java.lang.ref.WeakReference;

public class CaptchaVerifyCallback<T> extends ResultCallback<T> {

    private final ResultCallback<T> delegate;
    private final WeakReference<Activity> activityRef;
    private final WeakReference<CaptchaListener> listenerRef;
    private final IServiceKeeperMaster serviceKeeper;
    private final CaptchaVerifyCallback2<T> captchaRequest;

    /**
     * Not final: it is created on first need if none was passed in, then reused by later captchas.
     * Mode, captchaId and listener are set again on every use, so those three never carry over
     * from an earlier run.
     */
    private CaptchaConfiguration.Builder configBuilder;
    /**
     * A main-looper Handler, built only on first use and shared by every listener proxy this
     * callback creates.
     */
    private final NLazy<Handler> mainHandler = new NLazy<>(new NFunc0R<Handler>() {
        @Override
        public Handler call() {
            return new Handler(Looper.getMainLooper());
        }
    });

    public CaptchaVerifyCallback(IServiceKeeperMaster serviceKeeper, WeakReference<Activity> activityRef,
                                 CaptchaConfiguration.Builder configBuilder, ResultCallback<T> delegate, CaptchaListener listener,CaptchaVerifyCallback2<T> captchaRequest) {
        // The result type is taken from the delegate, so responses are parsed as the delegate
        // expects even though this wrapper sees them first.
        super(delegate.getResultType());
        this.serviceKeeper = serviceKeeper;
        this.delegate = delegate;
        this.activityRef = activityRef;
        this.configBuilder = configBuilder;
        this.captchaRequest = captchaRequest;
        // Only the listener is wrapped here; the activity reference arrives already weak from the
        // caller.
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onResult(int code, T result) {
        if (code == 12010) {

            // The activity may have been collected since construction, and the captcha cannot be
            // shown without one, so the request fails instead.
            Activity activity = activityRef.get();
            if (activity == null) {
                onFailure(URSException.create(SDKCode.CAPTCHA_ACTIVITY_NULL, "行为验证所需activity为空"));
                return;
            }

            if(configBuilder == null)
                configBuilder = new CaptchaConfiguration.Builder();

            // instanceof is also false for null, so a null result is reported with the type name
            // "null".
            if(!(result instanceof CaptchaType)) {
                onFailure(URSException.create(SDKCode.RESPONSE_ERROR, "行为验证所需CaptchaType类型错误: " + (result == null ? "null" : result.getClass().getSimpleName())));
                return;
            }

            final String captchaType = ((CaptchaType)result).getCaptchaType();

            // Type "1" and type "2" both use MODE_CAPTCHA, each with its own id. Any other value,
            // including null, uses MODE_INTELLIGENT_NO_SENSE with a third id. For example, "2"
            // gives MODE_CAPTCHA and the second id.
            final String captchaId;
            if ("1".equals(captchaType)) {
                configBuilder.mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA);
                captchaId = "CAPTCHA_ID_PLACEHOLDER_1";
            } else if ("2".equals(captchaType)) {
                configBuilder.mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA);
                captchaId = "CAPTCHA_ID_PLACEHOLDER_2";
            } else {
                configBuilder.mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE);
                captchaId = "CAPTCHA_ID_PLACEHOLDER_3";
            }

            ResultLogBuilder.create("BEHAVIOR_VERIFICATION_START")
                    .putExtra("captchaType", captchaType)
                    .putExtra("captchaId", captchaId)
                    .report(serviceKeeper);

            // Each override reports its event, tagged with the chosen type and id, before calling
            // super, so the proxy's own forwarding still runs after the log.
            CaptchaListenerProxy<T> captchaListenerProxy = new CaptchaListenerProxy<T>(mainHandler, captchaRequest, delegate, listenerRef.get()) {
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    ResultLogBuilder.create("BEHAVIOR_VERIFICATION_FAILED")
                            .putExtra("captchaType", captchaType)
                            .putExtra("captchaId", captchaId)
                            .setCode(SDKCode.CAPTCHA_CLOSE)
                            .setMessage("captcha closed!").report(serviceKeeper);

                    super.onClose(closeType);
                }

                @Override
                public void onError(int code, String msg) {

                    ResultLogBuilder.create("BEHAVIOR_VERIFICATION_FAILED")
                            .putExtra("captchaType", captchaType)
                            .putExtra("captchaId", captchaId)
                            .setCode(SDKCode.CAPTCHA_ERROR)
                            .setMessage("code=" + code + ", msg=" + msg).report(serviceKeeper);
                    super.onError(code, msg);
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    ResultLogBuilder.create("BEHAVIOR_VERIFICATION_SUCCESS")
                            .putExtra("captchaType", captchaType)
                            .putExtra("captchaId", captchaId)
                            .putExtra("result", result)
                            .putExtra("validate", validate)
                            .putExtra("msg", msg)
                            .report(serviceKeeper);
                    super.onValidate(result, validate, msg);
                }
            };

            // The listener must be set before build, because build freezes the builder into a
            // configuration bound to this activity.
            configBuilder.captchaId(captchaId).listener(captchaListenerProxy);
            CaptchaConfiguration configuration = configBuilder.build(activity);

            // validate only starts the captcha. Its outcome arrives later through the proxy's
            // callbacks, not through this method.
            Captcha.getInstance().init(configuration).validate();
        } else {
            if (delegate != null)
                delegate.onResult(code, result);
        }
    }

    @Override
    public void onFailure(@NonNull URSException e) {
        if (delegate != null)
            delegate.onFailure(e);
    }
}
