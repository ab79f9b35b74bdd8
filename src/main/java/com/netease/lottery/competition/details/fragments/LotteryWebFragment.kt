/*
 * Hosts a lottery web page on a transparent background inside CompetitionMainActivity. The page
 * can close the overlay and can query the lottery status, and it is told when a draw becomes
 * possible. All values come from the activity's countdown LiveData.
 */
package com.netease.lottery.competition.details.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.netease.jsbridge.core.JsCallback
import com.netease.jsbridge.core.JsMessage
import com.netease.lottery.R
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.CompetitionMainActivity

class LotteryWebFragment : BaseBridgeWebFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        webView.setBackgroundColor(Color.TRANSPARENT)
        networkErrorView.setBackgroundResource(R.color.transparent_black_deep)
    }

    override fun onJsBridgeCall(callback: JsCallback?, message: JsMessage?) {
        when (message?.method) {
            "finish" -> {
                val parent = activity
                if (parent is CompetitionMainActivity) {
                    parent.setLotteryVisible(false)
                }
            }

            "lotteryStatus" -> {
                // For example, a countdown value of 3 sends status 1 and time 3, and a value of 0
                // sends status 0 and time 0.
                val data = JSONObject().apply {
                    this["status"] = getLotteryStatus()
                    this["time"] = getLotteryCount()
                }
                callback?.send(data, message.callbackId)
            }

            else -> {
                super.onJsBridgeCall(callback, message)
            }
        }
    }

    /**
     * Sends the current count to canLottery, and does nothing if the web view is null.
     */
    fun notifyCanLottery() {
        webView?.evaluateJs("canLottery(${getLotteryCount()})")
    }

    private fun getLotteryCount(): Int {
        // Gives 0 when the host is not CompetitionMainActivity or when the countdown has no value.
        return (activity as? CompetitionMainActivity)?.countdown?.value ?: 0
    }

    private fun getLotteryStatus(): Int {
        return if (getLotteryCount() > 0) 1 else 0
    }
}
