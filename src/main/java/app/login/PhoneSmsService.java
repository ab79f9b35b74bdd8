/*
 * Sends the SMS login, SMS code and uplink SMS check requests. Each public entry first reports a
 * start event. It then fails fast through the callback with PARAMS_INVALID when the phone, or for
 * login the code, is empty. Next it builds a POST request and defers the send through
 * ModuleAccess.runAfterInit. Code sending wraps the caller's callback in a CaptchaVerifyCallback
 * together with an SmsCaptchaCallback. The uplink check sends the message last stored by setUpMsg.
 */
package app.login;

import android.app.Activity;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.err.URSException;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.URSConfig;
import com.netease.urs.model.URSPhoneAccount;

import java.lang.ref.WeakReference;

/**
 * 手机短信服务<p>
 * 短信登录、发送短信验证码、检查上行短信
 */
public class PhoneSmsService extends BaseLoginApi {
    /**
     * Uplink message set by setUpMsg and read when checkUpSms builds its request. It stays null
     * until set and is shared by every check on this instance.
     */
    private String upMsg;

    public PhoneSmsService(RequestExecutor requestExecutor, IServiceKeeperMaster master) {
        super(requestExecutor, master);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 短信登录接口
     *
     * @param phone    phone
     * @param smsCode  smsCode
     * @param callback callback
     */
    public void loginWithSms(final String phone, final String smsCode,
                             ResultCallback<URSPhoneAccount> callback) {
        // The start event records whether a code was given, not the code itself.
        ResultLogBuilder
                .create("START_LOGIN")
                .setCategory("PhoneSMS")
                .setAction(phone)
                .putExtra("checkUpSms", false)
                .putExtra("SMSCode", !ParamValidator.isEmpty(smsCode))
                .report(master);

        // With a null callback, invalid input is dropped without any notice.
        if (ParamValidator.isEmpty(phone, smsCode)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID,
                        "参数不能为空，请传入有效参数！"));
            }
            return;
        }
        // request
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath("/uns/sdk/login/mob/sms/v1/login")
                .setAllowNullResult(false)
                .putJson("username", phone)
                .putJson("smsCode", smsCode)
                .post();
        // The request is built now but sent only inside the deferred call, which also receives the
        // callback.
        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, callback);
            }
        });
    }

    /**
     * 发送短信验证码，发送后登录手机会收到短信验证码
     *
     * @param phone    phone
     * @param callback callback
     */
    void sendSmsCodeWithCp(final String phone, final WeakReference<Activity> activity,
                                  final String cp, final ResultCallback<ReceiveSMSResult> callback,
                                  final CaptchaListener captchaListener) {
        ResultLogBuilder
                .create("SEND_SMS_START")
                .setAction(phone)
                .setSource("1")
                .report(master);

        if (ParamValidator.isEmpty(phone)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID,
                        "参数不能为空，请传入有效参数！"));
            }
            return;
        }
        URSConfig config;
        try {
            // Without the config the captcha builder cannot be obtained, so the error goes to the
            // caller and nothing is sent.
            config = ModuleAccess.getConfig(master);
        } catch (URSException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }
        CaptchaConfiguration.Builder builder = config.getCaptchaConfigBuilder();

        // SmsCaptchaCallback gets this service and the original callback, and
        // CaptchaVerifyCallback wraps both. The request reports to that wrapper, not straight to
        // the caller.
        final SmsCaptchaCallback smsCallback = new SmsCaptchaCallback(this, phone, captchaListener, activity, callback);

        final ResultCallback<ReceiveSMSResult> innerCallback =
                new CaptchaVerifyCallback<>(master, activity, builder, callback, captchaListener, smsCallback);
        // request
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath("/uns/sdk/login/mob/sms/v1/send")
                .setAllowNullResult(false)
                .putJson("username", phone)
                .post();
        // A null cp adds no cp header; sendSmsCodeWithCaptcha always takes this path.
        if (cp != null) {
            request.putHeader("cp", cp);
        }
        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, innerCallback);
            }
        });
    }

    /**
     * 发送短信验证码（不带cp参数）
     *
     * @param phone    phone
     * @param callback callback
     */
    public void sendSmsCodeWithCaptcha(final String phone, final WeakReference<Activity> activity,
                                       final ResultCallback<ReceiveSMSResult> callback,
                                       final CaptchaListener captchaListener) {
        // Same as sendSmsCodeWithCp with a null cp.
        sendSmsCodeWithCp(phone, activity, null, callback, captchaListener);
    }

    /**
     * <b>检查上行短信</b>
     *
     * @param phone    phone
     * @param callback callback
     */
    public void checkUpSms(final String phone, ResultCallback<URSPhoneAccount> callback) {
        ResultLogBuilder
                .create("UP_SMS_CHECK_START")
                .setAction(phone)
                .putExtra("checkUpSms", true)
                .report(master);

        if (ParamValidator.isEmpty(phone)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID,
                        "参数不能为空，请传入有效参数！"));
            }
            return;
        }
        // request
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath("/uns/sdk/login/mob/sms/v1/check")
                .setAllowNullResult(false)
                .putJson("username", phone)
                .putJson("upMsg", upMsg)
                .post();
        // upMsg was copied into the request when it was built, so a setUpMsg made while waiting
        // for init does not change this request.
        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, callback);
            }
        });
    }

    /**
     * Must be called before checkUpSms for the check to carry a message; otherwise the upMsg field
     * is built from null.
     */
    public void setUpMsg(String upMsg) {
        this.upMsg = upMsg;
    }

}
