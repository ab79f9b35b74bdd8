/*
 * Renders a prize table. showPrizes sets the header to the prize level, or to the matched-number
 * count for gameType 106. It then rebuilds the table with one PrizeItemInfoView row per item, in
 * list order.
 */
package com.netease.lottery.numLottery.historyprize.prize

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.netease.lottery.databinding.ViewPrizeInfoBinding
import com.netease.lottery.model.PrizeInfoItemModel
import com.netease.lotterynews.R

class PrizeInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val rootView = LayoutInflater.from(context).inflate(R.layout.view_prize_info, this, true)
    private val bindingLazy = lazy {
        ViewPrizeInfoBinding.bind(rootView)
    }

    private val binding get() = bindingLazy.value

    fun showPrizes(list: List<PrizeInfoItemModel>, numLotteryType: Int?) {
        // 非快乐8类型
        if (numLotteryType != 106) {
            binding.prizeRank.text = "奖等"
        } else { //快乐8
            binding.prizeRank.text = "匹配号码个数"
        }

        // Clearing first makes repeated calls, such as option changes, replace the rows instead of
        // appending; an empty list leaves only the header.
        binding.contentLayout.removeAllViews()
        list.forEachIndexed { index, item ->
            val itemInfo = PrizeItemInfoView(context)
            itemInfo.bind(item, numLotteryType)
            // Only the first row has its divider hidden; every later row keeps it.
            if (index == 0) {
                itemInfo.setLabelVisible(false)
            }
            binding.contentLayout.addView(itemInfo)
        }
    }
}
