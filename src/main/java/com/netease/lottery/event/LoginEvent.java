/*
 * Reports a login state and exposes it, together with the signed-in user, under several field
 * names.
 */
package com.netease.lottery.event;

import com.netease.lottery.model.UserModel;
import com.netease.lottery.util.UserUtil;

public class LoginEvent {
    public Boolean isLogin;
    public UserModel userModel;

    /** Older names of isLogin and of the signed-in user. */
    public final Boolean success;
    public final UserModel user;
    public final UserModel userInfo;

    public LoginEvent(Boolean isLogin) {
        this.isLogin = isLogin;
        this.success = isLogin;
        // The user is read from UserUtil only when isLogin is exactly TRUE; false or null leaves
        // user and userInfo null.
        this.user = Boolean.TRUE.equals(isLogin) ? UserUtil.getUser() : null;
        this.userInfo = this.user;
    }
}
