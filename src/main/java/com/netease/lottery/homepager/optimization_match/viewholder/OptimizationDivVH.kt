/*
 * Row holder for the short divider, with no data to bind, so bindData is empty.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class OptimizationDivVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    override fun bindData(model: BaseListModel) {}

    companion object {
        fun create(parent: ViewGroup): OptimizationDivVH {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_optimization_div, parent, false)
            return OptimizationDivVH(view)
        }

    }
}
