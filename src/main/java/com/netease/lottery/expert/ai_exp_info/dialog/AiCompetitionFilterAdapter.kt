/*
 * Shows the dialog's match rows, each bound by an AiCompetitionFilterVH that keeps the fragment so
 * it can reach the dialog's view model. Rows are matched by id and redrawn when equals reports a
 * difference.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class AiCompetitionFilterAdapter(private val fragment: Fragment) :
    ListAdapter<BaseListModel, BaseViewHolder<BaseListModel>>(diffCallback) {

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull gives null for a position past the end of the list, and the holder hides
        // itself for null.
        holder.bindData(currentList.getOrNull(position))
    }

    /**
     * viewType is ignored, so every row uses the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> =
        AiCompetitionFilterVH.create(fragment, parent)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListModel>() {
            override fun areContentsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean = oldItem == newItem
            // Two rows with the same id count as one item even if other fields differ;
            // areContentsTheSame then decides whether it is rebound.
            override fun areItemsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean = oldItem.id == newItem.id
        }
    }
}
