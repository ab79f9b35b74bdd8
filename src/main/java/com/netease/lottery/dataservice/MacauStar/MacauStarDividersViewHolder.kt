/*
 * Shows the section header row of the five-star index list: a fixed title, a history-review label
 * and a button that opens push settings. Only the row at adapter position 1 shows an empty-state
 * tip block, and its text depends on the order status in TopInfo.
 */
package com.netease.lottery.dataservice.MacauStar

import android.view.View
import com.netease.lottery.databinding.ItemCrosstradeDividersBinding
import com.netease.lottery.model.TopInfo
import com.netease.lottery.my.setting.MyPushActivity
import com.netease.lottery.widget.recycleview.BaseViewHolder

class MacauStarDividersViewHolder(itemView: View) : BaseViewHolder<TopInfo>(itemView) {

    /**
     * The binding is created lazily, the first time init uses it to attach the settings click.
     */
    private val binding by lazy { ItemCrosstradeDividersBinding.bind(itemView) }

    init {
        binding.goSetting.setOnClickListener { openPushSettings(it) }
    }

    private fun openPushSettings(v: View?) = MyPushActivity.start(context)

    override fun bindData(topInfo: TopInfo?) {
        binding.title.text = "五星指数"
        binding.historyMatchTips.text = "历史回顾"
        // Every other row position hides the tip block completely.
        if (bindingAdapterPosition == 1) {
            // Status 3 shows the subtitle and asks the user to turn on push. Statuses 1, 2 and 4
            // hide the subtitle and also ask the user to subscribe. A null or other status changes
            // neither, so the text and subtitle from an earlier bind of this recycled view stay as
            // they were.
            when (topInfo?.orderStatus) {
                3 -> {
                    binding.subtitle.visibility = View.VISIBLE
                    binding.notStartMatchTips.text =
                        "目前暂无比赛符合模型，请确认在设置中开启推送，出现新方案会第一时间通知，请耐心等待~"
                }

                1, 2 -> {
                    binding.subtitle.visibility = View.GONE
                    binding.notStartMatchTips.text =
                        "目前暂无比赛符合模型，请开通本服务，并确认设置中开启推送，出现新方案后会第一时间通知，请耐心等待~"
                }

                4 -> {
                    binding.subtitle.visibility = View.GONE
                    binding.notStartMatchTips.text =
                        "目前暂无比赛符合模型，请开通本服务，并确认设置中开启推送，出现新方案后会第一时间通知，请耐心等待~"
                }

            }
            binding.notStartMatchTipsLayout.visibility = View.VISIBLE
        } else {
            binding.notStartMatchTipsLayout.visibility = View.GONE
        }
    }
}
