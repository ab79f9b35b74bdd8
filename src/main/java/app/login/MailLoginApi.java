package app.login;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netease.nis.captcha.CaptchaListener;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.MailAccount;
import com.netease.urs.model.ReceiveSMSResult;

/***
 * @说明： 邮箱登录接口
 */
public interface MailLoginApi {

    /***
     * 输入邮箱和密码登录
     * @param mail 登录邮箱
     * @param pwd 密码
     * @param activity 用于展示行为验证码
     * @param callback 结果回调
     */
    void loginByMail(@NonNull String mail,
                  @NonNull String pwd,
                     @NonNull Activity activity,
                  URSCallback<MailAccount> callback);

    /***
     * 使用邮箱密码登录
     *
     * @param mail          输入的邮箱
     * @param pwd           密码
     * @param isAutoLogin   是否为自动登录
     * @param callback      结果回调
     */
    void loginByMail(@NonNull String mail,
                  @NonNull String pwd,
                  boolean isAutoLogin,
                  @NonNull Activity activity,
                  URSCallback<MailAccount> callback, CaptchaListener captchaListener);

    /***
     * 输入短信验证码实现登录
     * @param mail 邮箱地址
     * @param code 验证码
     * @param callback 回调
     */
    void loginMailBySMS(@NonNull String mail, @NonNull String code, URSCallback<Object> callback);

    /***
     * 上行短信验证接口
     * @param mail 邮箱地址
     * @param callback 回调
     */
    void loginMailByUpSMS(@NonNull String mail, URSCallback<Object> callback);

    /***
     * 查询上行短信结果
     * @param mail 邮箱
     * @param callback 回调
     */
    void receiveMailCheckSMS(@NonNull String mail, URSCallback<ReceiveSMSResult> callback);

}
