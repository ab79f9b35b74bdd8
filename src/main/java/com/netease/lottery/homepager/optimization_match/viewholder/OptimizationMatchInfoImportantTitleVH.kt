/*
 * Binds the header row of the important-info section, giving it a rounded drawable background when
 * the model marks it as top and a plain card color otherwise. Any other model type leaves the row
 * untouched.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.netease.lottery.databinding.ItemOptimizationMatchInfoImportantTitleBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchImportantTitle
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class OptimizationMatchInfoImportantTitleVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    companion object {
        fun create(parent: ViewGroup): OptimizationMatchInfoImportantTitleVH {
            return OptimizationMatchInfoImportantTitleVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_optimization_match_info_important_title, parent, false)
            )
        }
    }

    private val binding: ItemOptimizationMatchInfoImportantTitleBinding by lazy {
        ItemOptimizationMatchInfoImportantTitleBinding.bind(itemView)
    }

    override fun bindData(m: BaseListModel) {
        if (m !is OptimizationMatchImportantTitle)
            return

        // Both branches set a background because the holder is recycled, and a row last bound as
        // top would otherwise keep its drawable. A null isTop is treated as not top.
        if (m.isTop == true) {
            binding.contentLayout.setBackgroundResource(R.drawable.ad_btn_bg_20)
        } else {
            binding.contentLayout.background = null
            binding.contentLayout.setBackgroundColor(itemView.context.getColor(R.color.card_bg2))
        }
    }
}
