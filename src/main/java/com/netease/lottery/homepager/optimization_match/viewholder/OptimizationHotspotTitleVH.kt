/*
 * Row holder for a hotspot entry, which fills a title and a tip from an OptimizationHotspot model.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemOptimizationHotspotBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationHotspot
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class OptimizationHotspotTitleVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    companion object {
        fun create(parent: ViewGroup): OptimizationHotspotTitleVH {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_optimization_hotspot, parent, false)
            return OptimizationHotspotTitleVH(view)
        }
    }


    /**
     * Bound lazily on first use, so the view lookup runs once per holder and is reused when the
     * holder is recycled.
     */
    private val binding: ItemOptimizationHotspotBinding by lazy {
        ItemOptimizationHotspotBinding.bind(itemView)
    }

    override fun bindData(model: BaseListModel) {
        // Any other model type is ignored and leaves the row's previous text in place.
        if (model !is OptimizationHotspot) {
            return
        }

        binding.title.text = model.matchShortDescribe
        binding.tip.text = model.matchDescribe
    }
}
