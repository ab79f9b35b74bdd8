package com.netease.lottery.util;

import com.netease.lottery.model.UserModel;

/**
 * Other name of {@link UserUtil#getUser()}.
 */
public final class UserManager {
    private UserManager() {
    }

    public static UserModel getUserInfo() { return UserUtil.getUser(); }
}
