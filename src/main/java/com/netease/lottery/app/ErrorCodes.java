/*
 * Holds the numeric result codes that server responses are compared with, three tables that turn
 * login failure codes into user-facing Chinese messages, and lookups from sport and lottery ids to
 * display names. Everything is static; the static block fills the tables once, when the class
 * loads.
 */
package com.netease.lottery.app;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodes {
    /**
     * The lowercase codes are not final and can be reassigned at run time, while the uppercase
     * ones are constants. The value 200 appears three times: successCode, SUCCESS and
     * SUCCESS_CODE.
     */
    public static int successCode = 200;
    public static int defaultCode = 0;
    public static int failCode = -1;
    public static int errorCodeLimit = 1200109;
    public static int errorCodeSession = 40109;
    public static int errorCodeForbidden = 60023;
    public static int errorCodeRetry = 60037;
    public static int errorCodeLocked = 60025;
    public static int errorCodeServer = 70003;
    public static final int NETWORK_ERROR = -1;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    public static final int SUCCESS = 200;
    public static final int SUCCESS_CODE = 200;
    public static final int NO_DATA = 204;
    public static final int legacyRedirectCode = 301;
    public static final int redirectCode = 302;
    public static final int CODE_SHOW_MESSAGE = 400;
    /**
     * These copy errorCodeServer and errorCodeForbidden once, at class initialisation, so a later
     * reassignment of either source does not change them.
     */
    public static int serverErrorCode = errorCodeServer;
    public static int forbiddenCode = errorCodeForbidden;
    /**
     * Each table is keyed by server code, and the same code can carry different text in each
     * table; 412, for example, appears in all three. A code missing from a table returns null from
     * get.
     */
    public static final Map<Integer, String> passwordLoginErrors = new HashMap<>();
    public static final Map<Integer, String> smsLoginErrors = new HashMap<>();
    public static final Map<Integer, String> otherLoginErrors = new HashMap<>();

    static {
        passwordLoginErrors.put(401, "邮箱输入格式错误");
        passwordLoginErrors.put(412, "登录失败");
        // Six-digit keys such as 412414 sit beside three-digit ones and are matched exactly, so
        // 412414 never falls back to the text for 412.
        passwordLoginErrors.put(412414, "登录次数过多，稍后再试");
        passwordLoginErrors.put(412415, "登录异常，请明天再试");
        passwordLoginErrors.put(460416, "登录次数过多，稍后再试");
        passwordLoginErrors.put(460417, "登录次数过多，稍后再试");
        passwordLoginErrors.put(460418, "登录次数过多，稍后再试");
        passwordLoginErrors.put(460419, "登录异常，稍后再试");
        passwordLoginErrors.put(420, "用户不存在");
        passwordLoginErrors.put(422, "账号被锁定");
        passwordLoginErrors.put(423, "账号被冻结");
        passwordLoginErrors.put(460, "密码错误");
        passwordLoginErrors.put(500, "登录失败，稍后再试");
        passwordLoginErrors.put(503, "登录失败，稍后再试");
        passwordLoginErrors.put(600, "没有网络，请检查网络连接");

        smsLoginErrors.put(401, "手机号格式输入错误");
        smsLoginErrors.put(411, "获取验证码次数过多，稍后再试");
        smsLoginErrors.put(412, "验证码验证失败次数过多，稍后再试");
        smsLoginErrors.put(413, "获取验证码次数过多，稍后再试");
        smsLoginErrors.put(414, "登录异常，稍后再试");
        smsLoginErrors.put(415, "您今天登录错误次数过多,请明天再试");
        smsLoginErrors.put(416, "登录异常，稍后再试");
        smsLoginErrors.put(417, "登录异常，请明天再试");
        smsLoginErrors.put(418, "您今天登录次数过多,请明天再试");
        smsLoginErrors.put(419, "您的登录过于频繁，稍后再试");
        smsLoginErrors.put(422, "账号被锁定");
        smsLoginErrors.put(427, "获取验证码异常，稍后再试");
        smsLoginErrors.put(433, "获取验证码异常，稍后再试");
        smsLoginErrors.put(500, "获取验证码异常，稍后再试");
        smsLoginErrors.put(601, "非手机账号");
        smsLoginErrors.put(602, "账号长期未使用已冻结，请自助解冻");

        otherLoginErrors.put(401, "登录异常，稍后再试");
        otherLoginErrors.put(420, "登录失败");
        otherLoginErrors.put(412, "验证码验证失败次数过多，稍后再试");
        otherLoginErrors.put(415, "验证码验证失败次数过多，稍后再试");
        otherLoginErrors.put(413, "验证码不正确");
        otherLoginErrors.put(422, "账号已被锁定");
        otherLoginErrors.put(427, "登录异常，稍后再试");
        otherLoginErrors.put(500, "登录异常，稍后再试");
        otherLoginErrors.put(600, "没有网络，请检查网络连接");
        otherLoginErrors.put(601, "非手机账号登录");
        otherLoginErrors.put(602, "账号长期未使用已冻结，请自助解冻");
        otherLoginErrors.put(635, "登录异常，暂无法登录成功，请联系客服");
    }

    /**
     * An unknown id in either method returns an empty string, never null.
     */
    public static class LotteryNames {
        /**
         * Sport ids run from 1 to 6.
         */
        public static String getSportName(int sportId) {
            switch (sportId) {
                case 1:
                    return "竞足";
                case 2:
                    return "竞篮";
                case 3:
                    return "胜负彩";
                case 4:
                    return "任九";
                case 5:
                    return "北单足";
                case 6:
                    return "北单篮";
                default:
                    return "";
            }
        }

        /**
         * Lottery ids run from 101 to 106, a range separate from the sport ids.
         */
        public static String getLotteryName(int lotteryId) {
            switch (lotteryId) {
                case 101:
                    return "双色球";
                case 102:
                    return "福彩3D";
                case 103:
                    return "大乐透";
                case 104:
                    return "排列3";
                case 105:
                    return "排列5";
                case 106:
                    return "快乐8";
                default:
                    return "";
            }
        }
    }

}
