/*
 * Phone-number registration client. Each request method reports a start event, rejects empty
 * parameters synchronously through the callback with PARAMS_INVALID, builds a POST
 * RequestBuilder2, and defers execution through ModuleAccess.runAfterInit until the module is
 * ready. sendSms routes its response through a CaptchaVerifyCallback so a captcha challenge can be
 * handled before the caller's callback sees a result. registerWithUpMsg depends on setUpMsg having
 * been called first.
 */
package app.login;

import android.app.Activity;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.model.PhoneAccountCheckResult;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.URSConfig;
import com.netease.urs.model.URSPhoneAccount;

import java.lang.ref.WeakReference;

/**
 * 手机号注册
 */
public class PhoneRegisterService extends BaseLoginApi {

    /**
     * Null until setUpMsg runs. It is read when registerWithUpMsg builds its request, so a later
     * change does not affect a request already built.
     */
    private String upMsg;

    public PhoneRegisterService(RequestExecutor executor, IServiceKeeperMaster serviceKeeper) {
        super(executor, serviceKeeper);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * 手机号注册，需要验证短信
     *
     * @param phone    手机号
     * @param code     短信验证码
     * @param password 密码
     * @param callback 回调结果
     */
    public void registerWithSmsCode(final String phone, final String code, final String password, final ResultCallback<URSPhoneAccount> callback) {
        // Logging comes before validation, so rejected calls are reported too.
        ResultLogBuilder.create("START_LOGIN").setCategory("PhoneRegister")
                .setAction(phone)
                .putExtra("checkUpSms", Boolean.FALSE)
                .putExtra("SMSCode", code)
                .report(master);

        // A null callback is tolerated; the call then simply returns without sending anything.
        if (ParamValidator.anyEmpty(phone, code, password)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID, "参数不能为空，请传入有效参数！"));
            }
            return;
        }

        // The request is built now, but execution waits for initialisation. The password is sent
        // only after PasswordEncoder.encode.
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath("/uns/sdk/reg/mob/v1/register")
                .setAllowNullResult(false)
                .putJson("smsCode", code)
                .putJson("username", phone)
                .putJson("pwd", PasswordEncoder.encode(password))
                .post();

        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, callback);
            }
        });
    }

    /**
     * 手机号注册，通过上行验证
     *
     * @param phone    手机号
     * @param password 密码
     * @param callback 回调结果
     */
    public void registerWithUpMsg(final String phone, final String password, final ResultCallback<URSPhoneAccount> callback) {
        ResultLogBuilder.create("START_LOGIN").setCategory("PhoneRegister")
                .setAction(phone)
                .putExtra("checkUpSms", Boolean.TRUE)
                .putExtra("phoneNum", phone)
                .report(master);

        // upMsg is not part of this check; only the phone and password must be non-empty.
        if (ParamValidator.anyEmpty(phone, password)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID, "参数不能为空，请传入有效参数！"));
            }
            return;
        }

        final RequestBuilder2 request = new RequestBuilder2()
                .setPath("/uns/sdk/reg/mob/v1/up/register")
                .setAllowNullResult(false)
                .putJson("username", phone)
                .putJson("pwd", PasswordEncoder.encode(password))
                .putJson("upMsg", upMsg)
                .post();

        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, callback);
            }
        });
    }

    /**
     * 给指定的手机发送短信
     *
     * @param phone    手机号
     * @param callback 回调结果
     */
    void sendSms(String phone, WeakReference<Activity> activityRef, String clientIp, final ResultCallback<ReceiveSMSResult> callback, CaptchaListener captchaListener) {
        ResultLogBuilder.create("SEND_SMS_START").setSource("3").setAction(phone).report(master);

        if (ParamValidator.anyEmpty(phone)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID, "参数不能为空，请传入有效参数！"));
            }
            return;
        }

        URSConfig configuration;
        try {
            // 获取配置文件
            configuration = ModuleAccess.getConfig(master);
        } catch (URSException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }

        CaptchaConfiguration.Builder builder = configuration.getCaptchaConfigBuilder();

        // smsCallback is given this service, the phone and the listener. CaptchaVerifyCallback
        // wraps the caller's callback with the captcha builder and smsCallback, and it is this
        // wrapper that receives the response.
        SmsCaptchaCallback smsCallback = new SmsCaptchaCallback(this, phone, captchaListener, activityRef, callback);
        ResultCallback callback2 = new CaptchaVerifyCallback<>(master, activityRef, builder, callback, captchaListener, smsCallback);

        final RequestBuilder2 request = new RequestBuilder2()
                .setPath("/uns/sdk/reg/mob/v1/send")
                .setAllowNullResult(false)
                .putJson("username", phone)
                .post();
        // The cp header is added only when a client IP is given; sendSmsWithCaptcha passes null,
        // so it never adds one.
        if (clientIp != null) {
            request.putHeader("cp", clientIp);
        }
        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                // The executor reports to callback2, while runAfterInit still receives the
                // original callback.
                executor.execute(request, callback2);
            }
        });
    }

    /**
     * 注册时给指定的手机发送短信
     *
     * @param phone    手机号
     * @param callback 回调结果
     */
    public void sendSmsWithCaptcha(String phone, WeakReference<Activity> activityRef, final ResultCallback<ReceiveSMSResult> callback, CaptchaListener captchaListener) {
        sendSms(phone, activityRef, null, callback, captchaListener);
    }

    public void checkPhoneAccount(String phone, ResultCallback<PhoneAccountCheckResult> callback) {
        ResultLogBuilder.create("CHECK_PHONE_ACCOUNT_START").setAction(phone).report(master);

        if (ParamValidator.anyEmpty(phone)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID, "参数不能为空，请传入有效参数！"));
            }
            return;
        }

        // Unlike the other requests here, this one does not call setAllowNullResult(false).
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath("/uns/sdk/login/mob/ex/v1/check")
                .putJson("username", phone)
                .post();

        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, callback);
            }
        });
    }

    /**
     * 设置上行注册使用的 upMsg
     */
    public void setUpMsg(String msg) {
        upMsg = msg;
    }
}
