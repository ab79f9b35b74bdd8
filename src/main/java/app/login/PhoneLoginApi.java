package app.login;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.URSPhoneAccount;

/**
 * receiveSMSCode sends a code that loginBySMS then checks; loginByUpSMS is the upstream SMS path.
 * The Activity is required to show the captcha screen.
 */
public interface PhoneLoginApi {

  /**
   * 给手机发送验证码。
   *
   * @param tel           手机号。必选
   * @param activity      用于展示安全验证码界面的activity。必选
   * @param listsner      用于接收安全验证码列表操作事件的监听器，可空
   * @param callback      回调。
   */
  void receiveSMSCode(@NonNull String tel, @NonNull Activity activity, URSCallback<ReceiveSMSResult> callback, CaptchaListener listsner);

  /**
   * 短信验证码登录。
   *
   * @param tel      接受验证码的手机号。
   * @param SMSCode  验证码
   * @param callback 回调。
   */
  void loginBySMS(@NonNull String tel, @NonNull String SMSCode, URSCallback<URSPhoneAccount> callback);

  /**
   * 上行短信注册或登录。
   *
   * @param smsContent 用户短信用长号码
   * @param callback   登录或注册回调
   */
  void loginByUpSMS(@NonNull String smsContent, URSCallback<URSPhoneAccount> callback);

}
