package app.login;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.PhoneAccountCheckResult;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.URSPhoneAccount;

/**
 * <p><b>手机注册</b></p>
 */
public interface PhoneAccountApi {


    /**
     * 检查手机账号是否已存在
     *
     * @param phone    phone
     * @param callback callback
     */
    void checkPhoneAccountExist(@NonNull String phone, URSCallback<PhoneAccountCheckResult> callback);


    /**
     * 获取手机注册短信验证码
     *
     * @param phone             phone
     * @param activity          activity
     * @param callback          callback
     * @param captchaListener   captchaListener
     */
    void receivePhoneAccountRegisterSMSCode(@NonNull String phone
            , @NonNull Activity activity
            , URSCallback<ReceiveSMSResult> callback
            , CaptchaListener captchaListener);

    /**
     * 短信注册
     *
     * @param phone    phone
     * @param smsCode  smsCode
     * @param mPwd     mPwd
     * @param callback callback
     */
    void registerPhoneAccountBySMS(@NonNull String phone, @NonNull String smsCode
            , String mPwd, URSCallback<URSPhoneAccount> callback);



    /**
     * 上行短信注册
     *
     * @param phone    phone
     * @param cPwd     cPwd
     * @param callback callback
     */
    void registerPhoneAccountByUpSMS(@NonNull String phone, String cPwd, URSCallback<URSPhoneAccount> callback);

}
