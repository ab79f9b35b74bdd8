/*
 * Binds a divider row of the list: it sets a fixed title and history heading, and shows a no-match
 * tip panel only in the row at adapter position 1. The tip's wording and the subtitle's visibility
 * depend on the subscription order status. Tapping the go-setting button records a tracking click
 * and opens the push settings screen.
 */
package com.netease.lottery.dataservice.RelotteryIndex

import android.view.View
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.databinding.ItemCrosstradeDividersBinding
import com.netease.lottery.model.AppEloMatchListTopVo
import com.netease.lottery.my.setting.MyPushActivity
import com.netease.lottery.widget.recycleview.BaseViewHolder

class RelotteryIndexDividersViewHolder(itemView: View) : BaseViewHolder<AppEloMatchListTopVo>(itemView) {
    /**
     * The binding is created on first access, which is the click-listener setup in init, so the
     * item view is bound once per holder.
     */
    private val binding by lazy {
        ItemCrosstradeDividersBinding.bind(itemView)
    }

    init {
        binding.goSetting.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        DataServiceTracker.clickGoSetting("relottery_index")
        MyPushActivity.start(context)
    }

    override fun bindData(appEloMatchListTopVo: AppEloMatchListTopVo?) {
        binding.title.text = "红彩指数"
        binding.historyMatchTips.text = "历史回顾"
        if (bindingAdapterPosition == 1) {
            // Statuses 1, 2 and 4 hide the subtitle and 3 shows it. For a null or any other
            // status, the subtitle and tip text keep whatever they were last set to.
            when (appEloMatchListTopVo?.subscribeStatus?.orderStatus) {
                // 1、2、4 相同提示
                1, 2, 4 -> {
                    binding.subtitle.visibility = View.GONE
                    binding.notStartMatchTips.text = "目前暂无比赛符合模型，请开通本服务，并确认设置中开启推送，出现新方案后会第一时间通知，请耐心等待~"
                }
                3 -> {
                    binding.subtitle.visibility = View.VISIBLE
                    binding.notStartMatchTips.text = "目前暂无比赛符合模型，请确认在设置中开启推送，出现新方案会第一时间通知，请耐心等待~"
                }
            }
            binding.notStartMatchTipsLayout.visibility = View.VISIBLE
        } else {
            binding.notStartMatchTipsLayout.visibility = View.GONE
        }
    }
}
