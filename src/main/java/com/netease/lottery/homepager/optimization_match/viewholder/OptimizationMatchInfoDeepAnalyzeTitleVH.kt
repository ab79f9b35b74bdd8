/*
 * Row holder for a deep-analysis title, which only switches the content area's background
 * depending on whether the model is marked as top.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemOptimizationMatchInfoDeepAnalyzeTitleBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchDeepAnalyzeTitle
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class OptimizationMatchInfoDeepAnalyzeTitleVH(itemView: View) :
    BaseViewHolder<BaseListModel>(itemView) {

    companion object {
        fun create(parent: ViewGroup): OptimizationMatchInfoDeepAnalyzeTitleVH {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_optimization_match_info_deep_analyze_title, parent, false)
            return OptimizationMatchInfoDeepAnalyzeTitleVH(view)
        }
    }


    /**
     * Bound lazily on first use, then reused each time this holder is rebound.
     */
    private val binding: ItemOptimizationMatchInfoDeepAnalyzeTitleBinding by lazy {
        ItemOptimizationMatchInfoDeepAnalyzeTitleBinding.bind(itemView)
    }

    override fun bindData(model: BaseListModel) {
        // Any other model type is ignored and keeps the previous background.
        if (model !is OptimizationMatchDeepAnalyzeTitle) {
            return
        }

        // Comparing with true treats a null isTop the same as false, so a null value gets the
        // plain background.
        if (model.isTop == true) {
            binding.contentLayout.setBackgroundResource(R.drawable.ad_btn_bg_20)
        } else {
            // A recycled holder may still carry the top drawable from an earlier row, so this
            // branch must reset the background to the plain card color.
            binding.contentLayout.background = null
            binding.contentLayout.setBackgroundColor(itemView.context.resources.getColor(R.color.card_bg2))
        }
    }
}
