/*
 * Shows a list of BaseListModel in a RecyclerView. Each row is a TopSurpriseVH built from the
 * fragment and the type given to the constructor, and setData replaces the whole list and redraws
 * every row.
 */
package com.netease.lottery.competition.details.fragments.top_surprise

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class TopSurpriseAdapter(
    private val mFragment: BaseFragment,
    private val type: Int,
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    private val items = ArrayList<BaseListModel>()

    fun setData(list: List<BaseListModel>?) {
        items.clear()
        // A null list leaves the adapter empty.
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return TopSurpriseVH.create(mFragment, parent, type)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull passes null instead of throwing when the position is outside items.
        holder.bindData(items.getOrNull(position))
    }
}
