/*
 * Keeps a per-account "dialog shown" flag in shared preferences. The read and the write must build
 * the identical key "lottery_dialog_shown_user_" plus the user id. Otherwise a mark would never be
 * seen.
 */
package com.netease.lottery.manager

import com.netease.lottery.model.BuySchemeTypeItem
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil

/**
 * 按用户记录引导弹窗是否已展示，并判断列表中是否含有指定类型。
 */
object LotteryDialogGuard {

    /**
     * With no logged-in user this returns false, so the dialog counts as not yet shown.
     */
    fun hasShownLotteryDialog(): Boolean {
        return UserUtil.getUser()?.let { user ->
            SpUtil.getBoolean("lottery_dialog_shown_user_${user.userId}", false)
        } ?: false
    }

    /**
     * A null or empty list yields false.
     */
    fun containsTypeId(typeId: Int, data: List<BuySchemeTypeItem>?): Boolean =
        data?.any { it.typeId == typeId } == true

    /** 记录当前用户已展示弹窗，与 [hasShownLotteryDialog] 配套 */
    fun markLotteryDialogShown() {
        // With no user nothing is stored.
        UserUtil.getUser()?.let { user ->
            SpUtil.putBoolean("lottery_dialog_shown_user_${user.userId}", true)
        }
    }
}
