/*
 * Click handler that opens the reward rules page in a web fragment. The page address is the
 * configured host URL plus a fixed path.
 */
package com.netease.lottery.community.details

import android.content.Context
import com.netease.lottery.app.AppConfig
import com.netease.lottery.manager.web.fragment.DefaultWebFragment

/**
 * 作用：打开打赏规则网页。
 */
class RewardRulesClick(private val context: Context) : () -> Unit {
    override fun invoke() {
        // The path is appended directly after the host URL, so the host URL needs its trailing
        // slash.
        DefaultWebFragment.start(
            context,
            "星河打赏规则",
            "${AppConfig.hostUrl}html/rewardagreement.html"
        )
    }
}
