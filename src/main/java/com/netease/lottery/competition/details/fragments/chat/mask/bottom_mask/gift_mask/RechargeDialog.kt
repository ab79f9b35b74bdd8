package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import android.app.Activity
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.normal.Dialog.NormalDialog

/** Tells that the red-bean balance is too low and offers the recharge page. */
class RechargeDialog(private val activity: Activity) {
    fun show() {
        NormalDialog.Builder(activity)
            .setMessage("抱歉红豆余额不足")
            .setNegativeButton("取消", null)
            .setPositiveButton("去充值") { MyPayActivity.start(activity, null, 0f) }
            .create().show()
    }
}
