/*
 * Shows expert search results in a RecyclerView through ListAdapter, which diffs each submitted
 * list on a background thread before updating rows. Every row is an ExpertAllVH built with the
 * hosting fragment, the category type and the tag "search". Rows count as the same item when their
 * ids match. Contents count as unchanged only when both items are ExpertAllInfo and equal.
 */
package com.netease.lottery.expert.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.expert.ball.viewholder.ExpertAllVH
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.widget.recycleview.BaseViewHolder

class ExpertSearchAdapter(
    private val fragment: BaseFragment,
    private val categoryType: Int
) : ListAdapter<BaseListModel, BaseViewHolder<BaseListModel>>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListModel>() {
            
            override fun areItemsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
                // 根据具体的id判断是否是同一个item
                return oldItem.id == newItem.id
            }


            // Items that are not ExpertAllInfo always report changed contents, so they are rebound
            // on every submitted list even if nothing differs.
            override fun areContentsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
                // 判断item的内容是否发生变化
                return oldItem is ExpertAllInfo 
                        && newItem is ExpertAllInfo 
                        && oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // A position outside the current list gives null, and then binding is skipped, so the
        // holder keeps whatever it showed before.
        if (currentList.getOrNull(position) != null) {
            holder.bindData(currentList.getOrNull(position))
        }
    }

    /**
     * The view type is ignored; every row uses the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return ExpertAllVH.create(parent, fragment, categoryType, "search")
    }
}
