/*
 * Binds each RedPocketGrab row of the red-pocket detail list, colouring the current user's name
 * differently and showing the grabbed amount as a whole number.
 */
package com.netease.lottery.competition.details.fragments.red_pocket.details

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.databinding.ItemRedPocketDetailBinding
import com.netease.lottery.model.RedPocketGrab
import com.netease.lottery.widget.recycleview.BaseQuickViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class RedPocketDetailAdapter(): BaseQuickAdapter<RedPocketGrab, BaseQuickViewHolder>(R.layout.item_red_pocket_detail, null) {

    private var binding:ItemRedPocketDetailBinding? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseQuickViewHolder, item: RedPocketGrab) {
        // Rebinds on each call; the field holds only the last bound row.
        binding = ItemRedPocketDetailBinding.bind(holder.itemView)
        binding?.userName?.setTextColor(context.getColor(if (item.isSelf == true) R.color.yellow else R.color.text4))
        binding?.userName?.text = item.name
        // Fractions are cut off by toInt, so 12.9 shows as 12; a null amount leaves only the unit
        // text.
        binding?.userRewards?.text = "${item.red?.toInt()?.toString() ?: ""} 红豆"
    }

}
