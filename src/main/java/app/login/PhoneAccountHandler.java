/*
 * Phone-and-password login. loginWithPassword starts a first attempt with no verification token.
 * loginByPhonePassword validates the input, reads the config, builds the JSON login POST, and
 * sends it after SDK init, with CaptchaVerifyCallback receiving the answer. PhoneLoginTask holds
 * every argument of the attempt, so a retry can repeat it with a token, which then travels in the
 * cp header.
 */
package app.login;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.android.extension.func.NFunc0;
import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.constants.SDKCode;
import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;
import com.netease.urs.model.URSConfig;
import com.netease.urs.model.URSPhoneAccount;

import java.lang.ref.WeakReference;

/**
 * Login of a phone account with its password; a behaviour verification asked for on the way is
 * run and the login retried with its token.
 */
public class PhoneAccountHandler extends BaseLoginApi {

    public PhoneAccountHandler(RequestExecutor executor, IServiceKeeperMaster master) {
        super(executor, master);
    }

    public void loginWithPassword(@NonNull String phone, @NonNull String password, boolean isMd5,
                                  @NonNull WeakReference<Activity> activityRef,
                                  ResultCallback<URSPhoneAccount> callback, CaptchaListener listener) {
        loginByPhonePassword(phone, password, isMd5, activityRef, null, callback, listener);
    }

    void loginByPhonePassword(String phone, String password, boolean isMd5, WeakReference<Activity> activityRef,
                              String token, ResultCallback<URSPhoneAccount> callback, CaptchaListener listener) {
        // The start event is reported before validation, so attempts with empty input are logged
        // too; the phone number is used as the action.
        ResultLogBuilder.create("START_LOGIN")
                .setCategory("PhonePwd")
                .setAction(phone)
                .putExtra("isMD5", isMd5)
                .report(master);
        // Empty phone or password fails with PARAMS_INVALID before any config or network work.
        // With a null callback the failure is silent.
        if (ParamValidator.anyEmpty(phone, password)) {
            if (callback != null) {
                callback.onFailure(URSException.create(SDKCode.PARAMS_INVALID, "手机号、密码不能为空"));
            }
            return;
        }
        final URSConfig config;
        try {
            // If reading the config fails, the attempt ends and the exception goes to the
            // callback.
            config = ModuleAccess.getConfig(master);
        } catch (URSException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }
        CaptchaConfiguration.Builder builder = config.getCaptchaConfigBuilder();
        PhoneLoginTask outerTask = new PhoneLoginTask(this, phone, password, isMd5, listener, activityRef, callback);
        final CaptchaVerifyCallback<URSPhoneAccount> internalTask =
                new CaptchaVerifyCallback<>(master, activityRef, builder, callback, listener, outerTask);
        final RequestBuilder2 request = new RequestBuilder2()
                .setPath(XUrl.Login.PHONE_LOGIN)
                .setAllowNullResult(false)
                .putJson("username", phone)
                .putJson("pwd", isMd5 ? password : PasswordEncoder.encode(password))
                .post();
        if (token != null) {
            request.putHeader("cp", token);
        }
        // The init wait gets the caller's callback, while the login answer goes to internalTask.
        // internalTask handles any verification before the result reaches that callback.
        ModuleAccess.runAfterInit(master, callback, new NFunc0() {
            @Override
            public void call() {
                executor.execute(request, internalTask);
            }
        });
    }
}
