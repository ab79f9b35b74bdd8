/*
 * Shows the expert-follow list in a RecyclerView with four row kinds: followed experts,
 * recommended experts, a no-data row and a no-more-data row. getItemViewType picks a type constant
 * from the model's runtime class, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder hands the model to that holder's bindData. setItems replaces the whole list and
 * redraws every row. A null list shows no rows, and an unrecognised model falls back to the
 * no-data row.
 */
package com.netease.lottery.expert.follow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpFollowItemModel
import com.netease.lottery.model.ExpertNoDataModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.model.RecommendModel
import com.netease.lottery.normal.NoMoreDataVH
import com.netease.lottery.widget.recycleview.BaseViewHolder

class ExpertFollowAdapter(private val fragment: ExpertFollowFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    /**
     * getItemViewType and onCreateViewHolder must map these values the same way, so a new row kind
     * needs a branch in both when blocks.
     */
    companion object {
        const val TYPE_EXPERT_FOLLOW = 1
        const val TYPE_RECOMMEND_EXP = 2
        const val TYPE_NO_DATA = 3
        const val TYPE_NO_MORE_DATA = 4
    }

    var items: List<BaseListModel>? = null
        private set

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // With no list set, nothing is bound.
        val items = items ?: return
        val t = items[position] ?: return
        holder.bindData(t)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            // The two expert holders take their arguments in opposite orders: parent first here,
            // fragment first for the recommend holder.
            TYPE_EXPERT_FOLLOW -> ExpertFollowVH.create(
                parent,
                fragment
            ) as BaseViewHolder<BaseListModel>
            TYPE_RECOMMEND_EXP -> ExpertRecommendVH.create(
                fragment,
                parent
            ) as BaseViewHolder<BaseListModel>
            TYPE_NO_DATA -> NoDataVH.create(parent) as BaseViewHolder<BaseListModel>
            TYPE_NO_MORE_DATA -> NoMoreDataVH.create(parent) as BaseViewHolder<BaseListModel>
            else -> NoDataVH.create(parent) as BaseViewHolder<BaseListModel>
        }
    }

    fun setItems(items: List<BaseListModel>?) {
        this.items = items
        // Rebinds every row at once, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null list yields a null model, which matches no branch and falls to TYPE_NO_DATA.
        val model = items?.get(position)
        return when {
            model is ExpFollowItemModel -> TYPE_EXPERT_FOLLOW
            model is RecommendModel -> TYPE_RECOMMEND_EXP
            model is ExpertNoDataModel -> TYPE_NO_DATA
            model is NoMoreDataModel -> TYPE_NO_MORE_DATA
            else -> TYPE_NO_DATA
        }
    }
}
