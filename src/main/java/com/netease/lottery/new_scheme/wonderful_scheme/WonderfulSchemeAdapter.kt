/*
 * Shows a list of BaseListModel items, each in an ArticleIntroItemViewHolder built with the owning
 * fragment's activity. setItems stores the given list reference as is, so when the caller changes
 * that list in place the new rows appear once it calls notifyDataSetChanged.
 */
package com.netease.lottery.new_scheme.wonderful_scheme

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.normal.ArticleIntroItemViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

class WonderfulSchemeAdapter(
    private val mFragment: WonderfulSchemeFragment
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    private var items: List<BaseListModel?>? = null

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // A position past the end or holding a null entry binds nothing, so the holder keeps
        // whatever it showed before.
        items?.getOrNull(position)?.let {
            holder.bindData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return ArticleIntroItemViewHolder.create(parent, mFragment.activity, null, null)
    }

    fun setItems(items: List<BaseListModel?>?) {
        this.items = items
    }

    /**
     * A list that was never set, or was set to null, gives zero rows.
     */
    override fun getItemCount() = items?.size ?: 0
}
