/*
 * Answers questions about the signed-in user, page state, match status codes and number text for
 * Java and Kotlin callers. A user counts as signed in exactly when UserManager holds one. The
 * token and login type live in SpUtil and read as empty strings while signed out. saveUser and
 * logout update both stores together. Most public members are alternate names for one
 * implementation, so changing that implementation changes them all.
 */
package com.netease.lottery.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.netease.loginapi.NEConfig
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.model.UserModel
import java.math.BigDecimal

/**
 * 当前用户与页面状态的工具方法。用户本身由 [UserManager] 保存；登录令牌与登录方式由登录流程写入
 * [SpUtil]（[KEY_USER_TOKEN]、[KEY_LOGIN_TYPE]）。
 */
object UserUtil {
    const val CACHE_SUFFIX = "_user_cache"
    const val PHONE_KEY = "user_phone"
    const val KEY_USER_TOKEN = "user_token"
    const val KEY_LOGIN_TYPE = "login_type"
    const val KEY_LOGIN_USER_ID = "sp_login_userid"
    const val LOGIN_TYPE_PHONE = "phone"
    /**
     * KEY_INFORMATION_FILTER_SWITCH and newsSwitchKey below hold the same strings as these two
     * keys, so writing under either name changes the other.
     */
    const val KEY_HOMEPAGE_ARTICLE_SWITCH = "homepage_article_switch"
    const val KEY_COMMUNITY_ARTICLE_SWITCH = "community_article_switch"
    const val KEY_COMMUNITY_TAB_TYPE = "community_tab_type"
    /** 首页资讯筛选项随首页精华帖开关显示 */
    const val KEY_INFORMATION_FILTER_SWITCH = KEY_HOMEPAGE_ARTICLE_SWITCH
    /** 社区资讯随社区精选开关显示 */
    const val newsSwitchKey = KEY_COMMUNITY_ARTICLE_SWITCH

    // ---- 用户 ----
    @JvmStatic @JvmOverloads
    fun isLogin(context: Context? = null): Boolean = UserManager.getUser() != null

    /**
     * Like isLogin, whose context argument is never read, this depends only on whether UserManager
     * holds a user.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = isLogin()

    @JvmStatic
    fun getUser(): UserModel? = UserManager.getUser()

    @JvmStatic
    fun getUserModel(): UserModel? = getUser()

    @JvmStatic
    fun getCurrentUser(): UserModel? = getUser()

    @JvmStatic
    fun currentUser(): UserModel? = getUser()

    /** 网页协议取用的用户信息，未登录时为 null */
    @JvmStatic
    fun getUserInfo(): UserModel? = getUser()

    @JvmStatic
    fun userInfo(): UserModel? = getUser()

    /** 未登录时为 0 */
    @JvmStatic
    fun getUserId(): Long = getUser()?.userId ?: 0L

    @JvmStatic
    fun getCurrentUserId(): Long = getUserId()

    /**
     * Not tied to sign-in: saveUser writes this id as text and logout removes it; an absent key
     * gives "".
     */
    @JvmStatic
    fun getSpLoginUserid(): String = SpUtil.getString(KEY_LOGIN_USER_ID, "") ?: ""

    /**
     * A token left in storage is still hidden while no user is held, so callers get "" instead.
     */
    @JvmStatic
    fun getUserToken(): String = if (isLogin()) SpUtil.getString(KEY_USER_TOKEN, "") ?: "" else ""

    @JvmStatic
    fun getToken(): String = getUserToken()

    @JvmStatic
    fun sessionKey(): String = getUserToken()

    @JvmStatic
    fun getLoginType(): String = if (isLogin()) SpUtil.getString(KEY_LOGIN_TYPE, "") ?: "" else ""

    @JvmStatic
    fun getUrsSdkVersion(): String = NEConfig.SDK_VERSION

    @JvmStatic
    fun getPassport(): String = getUser()?.account ?: ""

    @JvmStatic
    fun getUserName(): String = getUser()?.nickname ?: ""

    @JvmStatic
    fun getPhoneNumber(): String? = getUser()?.phone

    @JvmStatic
    fun getPhone(): String? = getPhoneNumber()

    @JvmStatic
    fun getBindPhone(): String? = getPhoneNumber()

    /** 邮箱账号登录时为账号本身 */
    @JvmStatic
    fun getEmail(): String = getPassport().takeIf { it.contains("@") } ?: ""

    /**
     * User id 12345 gives "12345"; signed out, or an id of 0, gives the empty string.
     */
    @JvmStatic
    fun getWatermarkSuffix(): String = getUserId().let { if (it == 0L) "" else it.toString() }

    /**
     * Any missing link in the user, grade or VIP chain gives false; otherwise only status 3 gives
     * true.
     */
    @JvmStatic
    fun isPointCardVip(): Boolean = getUser()?.userGradeInfo?.userVipInfoVo?.vipStatus == 3

    /**
     * Reads a string flag, not a boolean: only the stored text "1" counts, and a missing key falls
     * back to "0".
     */
    @JvmStatic
    fun isMiliaoUser(): Boolean = SpUtil.getString("miliao_enable", "0") == "1"

    /**
     * The context parameter is not used here or in isRestricted; both answers come from
     * PrivacyManager.
     */
    @JvmStatic
    fun hasAgreedPrivacy(context: Context?): Boolean = PrivacyManager.isAgreed()

    /** 未同意隐私政策时只提供基础功能 */
    @JvmStatic
    fun isRestricted(context: Context?): Boolean = !PrivacyManager.isAgreed()

    @JvmStatic
    fun saveUser(user: UserModel?) {
        // A null user returns here and writes nothing; otherwise the id is written as decimal text
        // after the user is saved.
        UserManager.saveUser(user ?: return)
        SpUtil.putString(KEY_LOGIN_USER_ID, user.userId.toString())
    }

    @JvmStatic
    fun saveUserModel(user: UserModel?) = saveUser(user)

    @JvmStatic
    fun logout() {
        // Besides UserManager.logout, removes the token, login type and login id from SpUtil.
        UserManager.logout()
        SpUtil.remove(KEY_USER_TOKEN)
        SpUtil.remove(KEY_LOGIN_TYPE)
        SpUtil.remove(KEY_LOGIN_USER_ID)
    }

    /** 登录已失效时打开登录页并返回 true */
    @JvmStatic
    fun handleLoginExpired(context: Context?): Boolean {
        // A held user means nothing has expired: returns false without opening a page.
        if (isLogin()) return false
        LoginActivity.start(context)
        return true
    }

    // ---- 页面状态 ----
    @JvmStatic
    fun isActivityInvalid(page: Any?): Boolean = when (page) {
        is Activity -> page.isFinishing || page.isDestroyed
        is Fragment -> !page.isAdded || page.isDetached || page.isRemoving || isActivityInvalid(page.activity)
        is android.support.v4.app.Fragment -> !page.isAdded || page.isDetached || page.isRemoving || isActivityInvalid(page.activity)
        is Context -> false
        else -> true
    }

    /**
     * isActivityInvalid rules: an Activity is invalid while finishing or destroyed. A fragment is
     * invalid when not added, detached, removing, or when its activity is invalid, so a fragment
     * with no activity counts as invalid. A plain Context is never invalid; null and every other
     * type always are. These names all forward to it, and the Valid names negate it.
     */
    @JvmStatic fun isFragmentInvalid(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isFragmentDestroyed(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isFragmentGone(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isFragmentValid(page: Any?): Boolean = !isActivityInvalid(page)
    @JvmStatic fun isActivityValid(page: Any?): Boolean = !isActivityInvalid(page)
    @JvmStatic fun isActivityDestroyed(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isActivityFinishing(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isActivityUnavailable(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isFinishing(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isPageInvalid(page: Any?): Boolean = isActivityInvalid(page)
    @JvmStatic fun isInvalid(page: Any?): Boolean = isActivityInvalid(page)

    /** 返回键：页面栈中还有上一页时退回上一页 */
    @JvmStatic
    fun handleBack(page: Any?): Boolean {
        // An androidx fragment's parentFragmentManager is asked for only while the fragment is
        // added, since it throws otherwise; the support fragment's nullable fragmentManager is
        // read directly.
        val fm = when (page) {
            is Fragment -> if (page.isAdded) page.parentFragmentManager else null
            is android.support.v4.app.Fragment -> page.fragmentManager
            else -> null
        }
        // Pops one entry and reports the back press as consumed only when there is something to
        // pop; otherwise false leaves the press to the caller.
        if (fm is androidx.fragment.app.FragmentManager && fm.backStackEntryCount > 0) {
            fm.popBackStack(); return true
        }
        if (fm is android.support.v4.app.FragmentManager && fm.backStackEntryCount > 0) {
            fm.popBackStack(); return true
        }
        return false
    }

    // ---- 比赛状态 (0 未开始, 1 已截止, 2 进行中, 3 已结束, 4 已取消) ----
    @JvmStatic
    fun isMatchLive(matchStatus: Int): Boolean = matchStatus == 2

    /**
     * True for in progress (2) and ended (3); cancelled (4) and the other codes count as not
     * started.
     */
    @JvmStatic
    fun isMatchStarted(matchStatus: Int): Boolean = matchStatus == 2 || matchStatus == 3

    // ---- 文字与数字 ----
    /** 去掉小数末尾多余的 0，如 "1.50" -> "1.5"、"2.0" -> "2" */
    @JvmStatic
    fun formatNumber(value: Any?): String {
        val text = value?.toString() ?: return ""
        return try {
            // stripTrailingZeros alone would turn "100" into 1E+2, and toPlainString prints it as
            // "100". Text that is not a number, such as "abc", comes back untrimmed.
            BigDecimal(text.trim()).stripTrailingZeros().toPlainString()
        } catch (e: NumberFormatException) {
            text
        }
    }

    /**
     * These names and the ones below all format exactly as formatNumber does.
     */
    @JvmStatic fun formatPrice(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatRedCurrency(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatAmount(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatCurrency(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatRate(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatPercent(value: Any?): String = formatNumber(value)
    @JvmStatic fun formatFloat(value: Any?): String = formatNumber(value)
    @JvmStatic fun simplifyNumber(value: Any?): String = formatNumber(value)
    @JvmStatic fun trimZero(value: Any?): String = formatNumber(value)

    /** 让球数：正数带 "+" 号 */
    @JvmStatic
    fun formatHandicap(value: String?): String {
        val number = formatNumber(value)
        // "0.50" becomes "+0.5", "-1" stays "-1", and "0" or non-numeric text gets no sign.
        return if (number.toDoubleOrNull()?.let { it > 0 } == true) "+$number" else number
    }

    /** 剩余时间 HH:mm:ss */
    @JvmStatic
    fun formatRemainingTime(millis: Long): String {
        // Negative time counts as zero. 3,725,000 ms is 3725 s, shown as "01:02:05"; hours do not
        // wrap, so 90,000 s shows "25:00:00".
        val seconds = (if (millis < 0) 0 else millis) / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** 超过 max 个字时截断并加 "..." */
    @JvmStatic
    fun cutText(text: String?, max: Int): String {
        if (text == null) return ""
        // Length counts UTF-16 chars: "abcdef" with max 4 gives "abcd...", so the result can run
        // three chars past max.
        return if (text.length > max) text.substring(0, max) + "..." else text
    }

    @JvmStatic fun ellipsize(text: String?, max: Int): String = cutText(text, max)
    @JvmStatic fun truncate(text: String?, max: Int): String = cutText(text, max)
}
