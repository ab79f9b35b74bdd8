/*
 * Decides whether a top-five-leagues promotion may show its dialog or its bottom tips, and records
 * when the dialog was shown or the tips were closed. Both checks and both mark methods build the
 * same per-user key from a config id. They then read or write a millisecond timestamp in SpUtil
 * under a separate prefix for each surface. The checks compare that timestamp with the config's
 * once-only and once-per-day flags, so they only see what the mark methods stored.
 */
package com.netease.lottery.manager.popup

import com.netease.lottery.model.TopFiveLeaguesOneYuanDialogModel
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil

object TopFiveLeaguesOneYuanDisplayPolicy {

    private fun isUserBlocked(model: TopFiveLeaguesOneYuanDialogModel): Boolean {
        // True when the model requires a user but nobody is logged in; both checks then refuse.
        return model.userStatus && !UserUtil.isLogin()
    }

    /**
     * A null or blank id yields null, which makes both checks return false and both mark methods
     * do nothing. With userStatus true and a user model present, the prefix is its userId,
     * otherwise guest: tipsId a1 without userStatus gives guest_a1.
     */
    private fun buildKey(id: String?, userStatus: Boolean): String? {
        if (id.isNullOrBlank()) {
            return null
        }
        val user = if (userStatus) UserUtil.getUserModel() else null
        val prefix = if (user != null) user.userId else "guest"
        return "${prefix}_$id"
    }

    fun canShowBottomTips(model: TopFiveLeaguesOneYuanDialogModel): Boolean {
        if (isUserBlocked(model)) {
            return false
        }
        if (!model.isActive) {
            return false
        }

        val config = model.bottomTipsConfig ?: return false
        val key = buildKey(config.tipsId, model.userStatus) ?: return false
        LogUtil.log("TopFiveLeaguesOneYuanDisplayPolicy", "canShowBottomTips key = $key")
        val lastClosedTime = SpUtil.getLong("top_five_leagues_tips_closed_time_$key", 0L)

        // 如果关闭后不再出现
        if (config.closeNoShow && lastClosedTime > 0) {
            // Any stored close time means the tips were closed before, so they stay hidden for
            // good.
            return false
        }

        // 如果关闭后当天不再出现
        if (config.closeNoShowToday && DateFormatUtil.isToday(lastClosedTime)) {
            return false
        }

        return true
    }

    fun canShowDialog(model: TopFiveLeaguesOneYuanDialogModel): Boolean {
        if (isUserBlocked(model)) {
            return false
        }
        if (!model.isActive) {
            return false
        }

        val config = model.dialogConfig ?: return false
        val key = buildKey(config.dialogId, model.userStatus) ?: return false
        val lastShownTime = SpUtil.getLong("top_five_leagues_dialog_shown_time_$key", 0L)

        // 如果仅展示一次
        if (config.showOnce && lastShownTime > 0) {
            return false
        }

        // 如果同一天仅展示一次
        if (config.showOnceTodayDay && DateFormatUtil.isToday(lastShownTime)) {
            return false
        }

        return true
    }

    fun pickFirstEligible(models: List<TopFiveLeaguesOneYuanDialogModel?>?): TopFiveLeaguesOneYuanDialogModel? {
        // Returns the first non-null model for which either surface may show; a null list or one
        // with no eligible model yields null.
        return models?.firstOrNull { it != null && (canShowDialog(it) || canShowBottomTips(it)) }
    }

    fun markTipsClosed(model: TopFiveLeaguesOneYuanDialogModel) {
        val key = buildKey(model.bottomTipsConfig?.tipsId, model.userStatus) ?: return
        SpUtil.putLong("top_five_leagues_tips_closed_time_$key", System.currentTimeMillis())
    }

    fun markDialogShown(model: TopFiveLeaguesOneYuanDialogModel) {
        val key = buildKey(model.dialogConfig?.dialogId, model.userStatus) ?: return
        SpUtil.putLong("top_five_leagues_dialog_shown_time_$key", System.currentTimeMillis())
    }

}
