/*
 * Feeds league filter rows into a RecyclerView. ListAdapter diffs each submitted list of
 * BaseListModel using diffCallback, and every row gets an AiLeagueFilterVH built with the owning
 * fragment. Binding hands the item at each position to that holder.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class AiLeagueFilterAdapter(mFragment: Fragment) :
    ListAdapter<BaseListModel, BaseViewHolder<BaseListModel>>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListModel>() {
            // Rows count as the same item when their ids match, and their contents are compared
            // with the model's equals, so a change in any compared field rebinds the row.
            override fun areItemsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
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

    private val fragment = mFragment

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull passes null for an out-of-range position, and the holder then hides itself.
        holder.bindData(currentList.getOrNull(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // There is only one view type, and the fragment is passed on so a row click can reach the
        // dialog's view model.
        return AiLeagueFilterVH.create(fragment, parent)
    }
}
