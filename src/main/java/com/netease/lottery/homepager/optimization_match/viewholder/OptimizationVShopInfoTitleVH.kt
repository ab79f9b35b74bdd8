/*
 * Binds the header row of the match-info section and shows the section's match count from an
 * OptimizationVShopInfo model. create inflates the row for a RecyclerView parent.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemOptimizationVshopInfoTitleBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationVShopInfo
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class OptimizationVShopInfoTitleVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    private val binding by lazy { ItemOptimizationVshopInfoTitleBinding.bind(itemView) }

    @SuppressLint("SetTextI18n")
    override fun bindData(baseListModel: BaseListModel?) {
        if (baseListModel !is OptimizationVShopInfo) return
        // The count is wrapped in parentheses by string concatenation, so a matchInfoCounts of 4
        // shows as "(4)". Other model types return early and keep the previous text.
        binding.tvMatchCount.text = "(" + baseListModel.matchInfoCounts + ")"//比赛的总个数
    }

    companion object {
        fun create(parent: ViewGroup) = OptimizationVShopInfoTitleVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_optimization_vshop_info_title, parent, false)
        )
    }
}
