/*
 * Lists BaseListModel rows in a RecyclerView, each shown by a GameCellVH built with the owning
 * fragment. setItems only swaps the list reference and does not notify the adapter, so callers
 * must trigger the refresh. A null list counts as zero rows.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class GameAdapter(private val fragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    private var items: List<BaseListModel>? = null

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // Null entries are skipped, which leaves the holder's previous content in place.
        if (items?.get(position) != null) holder.bind(items?.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return GameCellVH.create(parent, fragment)
    }

    fun setItems(items: List<BaseListModel>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
