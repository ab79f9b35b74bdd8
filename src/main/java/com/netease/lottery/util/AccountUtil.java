/*
 * Static aliases for UserUtil, each passing its arguments and result through unchanged; several
 * names share one target.
 */
package com.netease.lottery.util;

/**
 * Other name of {@link UserUtil}.
 */
public final class AccountUtil {
    /**
     * No instances: only the static methods are used.
     */
    private AccountUtil() {
    }

    /**
     * isFragmentInvalid, isInvalid and isFragmentDetached all return UserUtil.isActivityInvalid.
     */
    public static boolean isFragmentInvalid(Object page) { return UserUtil.isActivityInvalid(page); }

    /**
     * isLoggedIn and isLogin give the same result, as do getPhoneNumber and getPhone.
     */
    public static boolean isLoggedIn() { return UserUtil.isLogin(); }

    public static boolean isLogin() { return UserUtil.isLogin(); }

    /**
     * formatOdds, formatFloat and formatPrice all return UserUtil.formatNumber.
     */
    public static String formatOdds(Object value) { return UserUtil.formatNumber(value); }

    public static String getPhoneNumber() { return UserUtil.getPhoneNumber(); }

    public static boolean isInvalid(Object page) { return UserUtil.isActivityInvalid(page); }

    /**
     * hasScore and isScoreVisible both return UserUtil.isMatchStarted, while isMatchInProgress
     * uses isMatchLive.
     */
    public static boolean hasScore(int matchStatus) { return UserUtil.isMatchStarted(matchStatus); }

    public static boolean isFragmentDetached(Object page) { return UserUtil.isActivityInvalid(page); }

    public static String getPhone() { return UserUtil.getPhoneNumber(); }

    public static String formatFloat(Object value) { return UserUtil.formatNumber(value); }

    public static boolean isMatchInProgress(int matchStatus) { return UserUtil.isMatchLive(matchStatus); }

    public static String formatPrice(Object value) { return UserUtil.formatNumber(value); }

    /**
     * formatText, limitText and truncate all return UserUtil.cutText with the same max.
     */
    public static String formatText(String text, int max) { return UserUtil.cutText(text, max); }

    public static String limitText(String text, int max) { return UserUtil.cutText(text, max); }

    public static String truncate(String text, int max) { return UserUtil.cutText(text, max); }

    public static boolean isScoreVisible(int matchStatus) { return UserUtil.isMatchStarted(matchStatus); }
}
