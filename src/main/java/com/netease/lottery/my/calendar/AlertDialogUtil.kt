package com.netease.lottery.my.calendar

import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.GiftTaskInfo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

/**
 * Reward step of a finished gift task: the reward is claimed for the task's userTaskId, the
 * server's reply is shown as a toast and the calendar reloads.
 */
internal object AlertDialogUtil {
    fun showTaskRewardsDialog(info: GiftTaskInfo, vm: CalendarVM) {
        RetrofitClient.apiService.handSendGiftReward(info.userTaskId)
            .enqueue(object : BaseCallback<ApiBaseKotlin<String>>() {
                override fun onFailureDetail(code: Int, message: String?) {
                    ToastHelper.showToast(message)
                }

                override fun onSuccess(result: ApiBaseKotlin<String>?) {
                    ToastHelper.showToast(result?.data ?: info.taskReward)
                    vm.refresh(false)
                }
            })
    }
}
