package app.login;

import android.content.Context;

import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;
import com.netease.urs.modules.login.manager.onepass.OperatorType;

/**
 * One-pass login contract. isPreLoginResultValid tells whether an earlier prefetch can still be
 * used. requestPhoneNum and updateBusinessId are deprecated.
 */
public interface OnePassLogin {
    /**
     * 获取运营商类型。
     *
     * @return 运营商类型
     */
    OperatorType getOperatorType(Context context);

    /**
     * 判断预取号结果是否有效
     */
    boolean isPreLoginResultValid();

    /**
     * 使用校验后的手机号码直接登录。
     *
     * @param callback 登录回调
     */
    void loginByOnePass(URSCallback<URSPhoneAccount> callback);

    /**
     * 预取号并回调校验后可用的手机号码。
     *
     * @param callback 预取号回调
     */
    void prefetchPhoneNumbers(URSCallback<URSPhoneNumber> callback);

    /**
     * 请求手机号码，并回调校验之后可用的手机号码。
     *
     * @param callback 取号回调
     */
    @Deprecated
    void requestPhoneNum(URSCallback<String> callback);

    /**
     * 更新一键登录的业务id。
     *
     * @param businessId 业务ID
     */
    @Deprecated
    void updateBusinessId(String businessId) throws URSException;
}
