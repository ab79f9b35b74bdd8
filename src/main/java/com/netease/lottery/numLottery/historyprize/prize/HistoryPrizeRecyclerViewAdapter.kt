/*
 * RecyclerView adapter that binds each BaseListModel in its list to a HistoryPrizeVH holder, with
 * a single view type for every row.
 */
package com.netease.lottery.numLottery.historyprize.prize

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class HistoryPrizeRecyclerViewAdapter: RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    private var items: List<BaseListModel>? = null

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        holder.bindData(items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return HistoryPrizeVH.create(parent.context, parent)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so nothing is bound before the first setData.
        return items?.size ?: 0
    }

    /**
     * Replaces the list reference and redraws every row; nothing is diffed.
     */
    fun setData(items: List<BaseListModel>) {
        this.items = items
        this.notifyDataSetChanged()
    }
}
