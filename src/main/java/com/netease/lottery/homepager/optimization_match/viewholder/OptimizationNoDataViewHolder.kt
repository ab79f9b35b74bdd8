/*
 * Shows a fixed empty-state row inflated from layout_optimization_no_data; nothing on screen
 * depends on the bound model.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.LayoutOptimizationNoDataBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class OptimizationNoDataViewHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    private val binding: LayoutOptimizationNoDataBinding =
        LayoutOptimizationNoDataBinding.bind(itemView)

    /**
     * Left empty because the layout has no data-driven fields, so any model, or null, is ignored.
     */
    override fun bindData(baseListModel: BaseListModel?) {
    }

    companion object {
        fun create(parent: ViewGroup) = OptimizationNoDataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_optimization_no_data, parent, false)
        )
    }
}
