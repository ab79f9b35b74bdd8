/*
 * Click handler for a gift task button that branches on showTaskStatus. Status 1 opens the task
 * link, status 3 cancels the task, and any other status does nothing, not even tracking.
 */
package com.netease.lottery.my.calendar

import com.netease.lottery.model.GiftTaskInfo

/**
 * 点击行为 礼包激励任务
 */
class GiftTaskClickAction(
    private val giftTaskInfo: GiftTaskInfo,
    private val mVM: CalendarVM,
    private val onNativeJumpClick: (String, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (giftTaskInfo.showTaskStatus) {
            1 -> {
                // 跳转到任务链接
                MineRemindTracker.trackTaskButtonClick(false, giftTaskInfo.userTaskId)
                // The click is already tracked, so a missing link or redirect type records the
                // click but skips the jump.
                val msg = giftTaskInfo.msgLink ?: return
                val redirectType = giftTaskInfo.redirectType ?: return
                onNativeJumpClick.invoke(msg, redirectType)
            }
            3 -> {
                // 取消任务
                MineRemindTracker.trackTaskButtonClick(true, giftTaskInfo.userTaskId)
                mVM.cancelTask(giftTaskInfo.userTaskId ?: 0L)
            }
        }
    }
}
