package com.netease.lottery.event;

import com.netease.lottery.model.UserModel;

public class LoginEvent {
    /**
     * isLogin is boxed and may be null; userModel stays null unless assigned.
     */
    public Boolean isLogin;
    public UserModel userModel;

    public LoginEvent(Boolean isLogin) {
        this.isLogin = isLogin;
    }
}
