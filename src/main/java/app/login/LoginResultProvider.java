/*
 * Exposes the current login result through a single getter.
 */
package app.login;

import com.netease.urs.model.LoginResult;

public interface LoginResultProvider {
    /**
     * 获取登录结果
     */
    LoginResult getLoginResult();
}
