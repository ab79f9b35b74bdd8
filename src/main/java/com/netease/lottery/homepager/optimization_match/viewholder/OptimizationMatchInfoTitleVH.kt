/*
 * Binds a section title row, switching only its background: the card color for a top title and
 * transparent for the others. Models of other types are ignored.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.netease.lottery.databinding.ItemOptimizationMatchInfoTitleBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchTitle
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class OptimizationMatchInfoTitleVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    companion object {
        fun create(parent: ViewGroup): OptimizationMatchInfoTitleVH {
            return OptimizationMatchInfoTitleVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_optimization_match_info_title, parent, false)
            )
        }
    }

    private val binding: ItemOptimizationMatchInfoTitleBinding by lazy {
        ItemOptimizationMatchInfoTitleBinding.bind(itemView)
    }

    override fun bindData(m: BaseListModel) {
        if (m !is OptimizationMatchTitle)
            return

        // Setting a color in both cases clears a top row's color when the holder is reused; a null
        // isTop counts as not top.
        binding.contentLayout.setBackgroundColor(context.getColor(if(m.isTop==true) R.color.card_bg2 else com.netease.loginapi.R.color.transparent))
    }
}
