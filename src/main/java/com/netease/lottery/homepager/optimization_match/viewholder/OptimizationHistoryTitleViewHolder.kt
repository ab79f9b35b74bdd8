/*
 * Provides a static title row for the history section of the match list; everything it shows comes
 * from the inflated layout.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 赛事优选的历史消息的标题
 */
class OptimizationHistoryTitleViewHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    companion object HistoryTitleViewHolderFactory {
        fun create(parent: ViewGroup): OptimizationHistoryTitleViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_optimization_history_title,parent,false)
            return OptimizationHistoryTitleViewHolder(view)
        }
    }
    /**
     * Left empty because the row shows no model data.
     */
    override fun bindData(model: BaseListModel) {

    }

}
