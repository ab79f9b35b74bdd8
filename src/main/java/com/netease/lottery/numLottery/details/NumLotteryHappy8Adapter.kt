/*
 * Shows plain-text options in a quick adapter and draws the one equal to selectedOption with a
 * different background and text color.
 */
package com.netease.lottery.numLottery.details

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.databinding.ItemNumHappy8OptionBinding
import com.netease.lotterynews.R

class NumLotteryHappy8Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_num_happy_8_option) {

    private var selectedOption: String? = null
    /**
     * Holds only the binding of the row bound most recently; each convert call overwrites it.
     */
    private var binding: ItemNumHappy8OptionBinding? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        binding = ItemNumHappy8OptionBinding.bind(holder.itemView)
        binding?.text?.text = item
        // Options are matched by string equality, so duplicate option strings would all be
        // highlighted together.
        if (item == selectedOption) {
            binding?.text?.setBackgroundResource(R.drawable.ad_btn_bg_65)
            binding?.text?.setTextColor(context.getColor(R.color.text5))
        } else {
            binding?.text?.setBackgroundResource(R.drawable.ad_btn_bg_64)
            binding?.text?.setTextColor(context.getColor(R.color.text2))
        }
    }

    /**
     * Only stores the value; rows already bound keep their old look until the adapter rebinds
     * them.
     */
    fun setSelectedOption(option: String) {
        selectedOption = option
    }
}
