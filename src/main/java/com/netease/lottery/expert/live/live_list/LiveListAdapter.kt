/*
 * Feeds the live list's RecyclerView from a list of BaseListModel items, which ListAdapter diffs
 * on a background thread. getItemViewType maps each model class to an integer, and
 * onCreateViewHolder maps that same integer to a holder. The two when blocks must therefore stay
 * in step when a model type is added. Unknown models get -1 and fall through to a NullViewHolder.
 */
package com.netease.lottery.expert.live.live_list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.netease.lottery.expert.live.live_list.viewholder.LiveNoLoginViewHolder
import com.netease.lottery.expert.live.live_list.viewholder.LiveTitleViewHolder
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.LiveNoLoginModel
import com.netease.lottery.model.LiveTitleModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

class LiveListAdapter(private val mFragment: LiveListFragment) :
    ListAdapter<BaseListModel, BaseViewHolder<BaseListModel>>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows count as the same item when their id matches; a row with the same id is redrawn
         * only if equals reports a change.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BaseListModel> =
            object : DiffUtil.ItemCallback<BaseListModel>() {
                override fun areItemsTheSame(
                    oldItem: BaseListModel,
                    newItem: BaseListModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: BaseListModel,
                    newItem: BaseListModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull skips binding when the position is outside currentList, instead of throwing.
        currentList.getOrNull(position)?.let { holder.bindData(currentList.getOrNull(position)) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            0 -> LiveTitleViewHolder.create(parent)
            1 -> LiveNoLoginViewHolder.create(parent)
            // Each project card holder gets its own SelectProjectCardActions, which adds live-list
            // event reporting to the default card clicks.
            2 -> SelectProjectViewHolder.create(parent, mFragment, "LiveListFragment", SelectProjectCardActions())
            else -> NullViewHolder.factory.create(parent, parent.context)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (currentList.getOrNull(position)) {
            is LiveTitleModel -> {
                0
            }
            is LiveNoLoginModel -> {
                1
            }
            is SelectProjectModel -> {
                2
            }
            else -> -1
        }
    }
}
