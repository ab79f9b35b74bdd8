/*
 * Static aliases for UserUtil, plus two helpers of their own. initUserState refreshes the user
 * only when signed in. isFastDoubleClick compares each click with the one before it.
 */
package com.netease.lottery.util;

import com.netease.lottery.model.UserModel;

/**
 * Other name of {@link UserUtil}.
 */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    public static boolean isLogin() { return UserUtil.isLogin(); }

    public static long getUserId() { return UserUtil.getUserId(); }

    /**
     * isActivityFinished, isFragmentDetached, isFragmentInvalid, isFinishing and isActivityInvalid
     * all return UserUtil.isActivityInvalid, and canShowExitDialog returns its negation.
     */
    public static boolean isActivityFinished(Object page) { return UserUtil.isActivityInvalid(page); }

    public static boolean isFragmentDetached(Object page) { return UserUtil.isActivityInvalid(page); }

    /**
     * formatPrice and removeTrailingZero both return UserUtil.formatNumber.
     */
    public static String formatPrice(Object value) { return UserUtil.formatNumber(value); }

    public static UserModel getUser() { return UserUtil.getUser(); }

    public static String removeTrailingZero(Object value) { return UserUtil.formatNumber(value); }

    public static boolean isFragmentInvalid(Object page) { return UserUtil.isActivityInvalid(page); }

    public static String formatCountdown(long millis) { return UserUtil.formatRemainingTime(millis); }

    /** Refreshes the signed-in user from the server. */
    public static void initUserState() {
        // When signed out, nothing is requested.
        if (UserUtil.isLogin()) {
            com.netease.lottery.manager.UserManager.INSTANCE.refreshUser();
        }
    }

    public static UserModel getUserModel() { return UserUtil.getUser(); }

    public static void saveUserModel(UserModel user) { UserUtil.saveUser(user); }

    public static boolean canShowExitDialog(Object page) { return !UserUtil.isActivityInvalid(page); }

    /**
     * One value is shared by every caller, so clicks on different views count against each other.
     */
    private static long lastClickTime;

    /** True for a second click within half a second. */
    public static synchronized boolean isFastDoubleClick() {
        // elapsedRealtime doesn't jump when the wall clock is changed.
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // The time is stored on every call, fast or not, so clicks 300 ms apart are each reported
        // fast against the one before.
        lastClickTime = now;
        return fast;
    }

    public static boolean isMatchStarted(int matchStatus) { return UserUtil.isMatchStarted(matchStatus); }

    public static String getPhone() { return UserUtil.getPhoneNumber(); }

    public static String getUserName() { return UserUtil.getUserName(); }

    public static boolean isFinishing(Object page) { return UserUtil.isActivityInvalid(page); }

    public static boolean isActivityInvalid(Object page) { return UserUtil.isActivityInvalid(page); }

    public static String formatHandicap(String value) { return UserUtil.formatHandicap(value); }
}
