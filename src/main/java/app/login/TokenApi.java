package app.login;

import androidx.annotation.NonNull;

import com.netease.urs.export.URSCallback;
import com.netease.urs.model.CheckTokenResult;
import com.netease.urs.model.Token2Ticket;

/**
 * Token api
 */
public interface TokenApi {


    /**
     * 校验 accessToken 是否有效
     *
     * @param accessToken
     *            token
     * @param callback
     *            回调
     */
    void checkToken(@NonNull String accessToken, URSCallback<CheckTokenResult> callback);

    /**
     * 使用 access token 换取 ticket
     *
     * @param accessToken
     *            token
     * @param callback
     *            回调
     */
    void requestTicketByToken(@NonNull String accessToken, URSCallback<Token2Ticket> callback);

    /**
     * 获取免登录的网页地址
     *
     * @param callback
     *            回调
     */
    void getWebLoginUrl(String productKey, String encKey, String productUrl, String mcKey, URSCallback<Token2Ticket> callback);

    /**
     * 获取密码中心的地址
     *
     * @param callback
     *            结果回调
     */
    void getMobileSecureCenterUrl(String product, String mobile, URSCallback<String> callback);

}
