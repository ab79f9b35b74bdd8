/*
 * One row of the prize table, filled by bind from a PrizeInfoItemModel. The first column shows
 * hitNum for gameType 106 and level otherwise, followed by betNum and amount as given.
 */
package com.netease.lottery.numLottery.historyprize.prize

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netease.lottery.databinding.ViewPrizeInfoItemBinding
import com.netease.lottery.model.PrizeInfoItemModel
import com.netease.lotterynews.R

class PrizeItemInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view with attachToRoot true, so the binding below wraps this view's own
     * children.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.view_prize_info_item, this, true)

    private val bindingLazy = lazy {
        ViewPrizeInfoItemBinding.bind(rootView)
    }

    private val binding get() = bindingLazy.value

    /**
     * Shows or hides the divider; hiding uses GONE, so the divider also stops taking up space.
     */
    fun setLabelVisible(isShow: Boolean) {
        binding.divider.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun bind(model: PrizeInfoItemModel, numLotteryType: Int?) {
        // 快乐8显示匹配号码个数，其余显示奖等
        binding.prizeRank.text = if (numLotteryType == 106) {
            model.hitNum
        } else model.level
        // The text is set straight from the model with no formatting.
        binding.prizeNum.text = model.betNum
        binding.prizePrice.text = model.amount
    }
}
