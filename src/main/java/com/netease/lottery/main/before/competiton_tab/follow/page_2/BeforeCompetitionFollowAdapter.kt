/*
 * Renders a follow list in a RecyclerView, choosing a row type for each item: football or
 * basketball match rows by lotteryCategoryId, an error row, or a no-data row for anything else.
 * Match rows also get an exposure record tagged on their view before binding.
 */
package com.netease.lottery.main.before.competiton_tab.follow.page_2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.main_tab2.follow.page_2.ErrorViewHolder
import com.netease.lottery.competition.main_tab2.page_2.NoDataViewHolder
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.main.before.competiton_tab.page_3.BeforeBasketballVH
import com.netease.lottery.main.before.competiton_tab.page_3.BeforeFootballVH
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class BeforeCompetitionFollowAdapter(private val fragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    private var data: List<BaseListModel>? = null
    /**
     * Subtracted from the adapter position to give the index stored in the exposure record, e.g.
     * position 3 with one header row gives index 2.
     */
    private var headerOffset = 0

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        if (holder is BeforeFootballVH
            || holder is BeforeBasketballVH
        ) {
            val model = data?.get(position)
            holder.itemView.setTag(
                R.id.divider, ExposureItem(
                    "内容列表区域",
                    model?.refreshId,
                    model?.id,
                    "match",
                    position - headerOffset,
                    "S"
                )
            )
            holder.bindData(model)
        } else {
            holder.bindData(data?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            VIEW_TYPE_FOOTBALL -> BeforeFootballVH.create(fragment, parent)
            VIEW_TYPE_BASKETBALL -> BeforeBasketballVH.create(fragment, parent)
            VIEW_TYPE_ERROR -> ErrorViewHolder.create(fragment, parent)
            else -> NoDataViewHolder.create(parent, fragment)
        }
    }

    fun setHeaderOffset(headerOffset: Int) {
        this.headerOffset = headerOffset
    }

    override fun getItemCount(): Int {
        // A list that was never set counts as zero rows.
        return if (null == data) 0 else data!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls through every branch to VIEW_TYPE_NO_DATA; an AppMatchInfoModel whose
        // category is neither 1 nor 2 also ends there.
        data?.get(position).run {
            return when {
                this is AppMatchInfoModel && this.lotteryCategoryId == 1 -> VIEW_TYPE_FOOTBALL
                this is AppMatchInfoModel && this.lotteryCategoryId == 2 -> VIEW_TYPE_BASKETBALL
                this is ErrorStatusModel -> VIEW_TYPE_ERROR
                else -> VIEW_TYPE_NO_DATA
            }
        }
    }

    companion object {
        const val VIEW_TYPE_NO_DATA = 0x1
        const val VIEW_TYPE_FOOTBALL = 0x2
        const val VIEW_TYPE_BASKETBALL = 0x3
        const val VIEW_TYPE_ERROR = 0x4
    }

    /**
     * Only stores the list reference; no change notification is sent from here, and later edits to
     * the same list show up on the next bind.
     */
    fun setData(list: MutableList<BaseListModel>) {
        data = list
    }
}
