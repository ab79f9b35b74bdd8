/*
 * Shows followed match lists in a RecyclerView and picks a row type per item: category 1 gives a
 * football row (type 2), category 2 gives a basketball row (3), an ErrorStatusModel gives an error
 * row (4), and everything else gives a no-data row (1). Football and basketball rows are also
 * tagged with an ExposureItem under R.id.divider. The tag carries the refresh id, the item id and
 * an offset-adjusted position for exposure reporting.
 */
package com.netease.lottery.competition.main_tab2.follow.page_2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.main_tab2.page_2.BasketballVH
import com.netease.lottery.competition.main_tab2.page_2.FootballVH
import com.netease.lottery.competition.main_tab2.page_2.NoDataViewHolder
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.logreport.ItemExposureScene
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 赛事列表
 */
class CompetitionFollowAdapter(private val mFragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    /**
     * Each assignment redraws the whole list with notifyDataSetChanged and no diffing. Null gives
     * zero rows.
     */
    var data: List<BaseListModel>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** 计算曝光位置时从 position 中减去的偏移量 */
    var positionOffset = 0

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseListModel>,
        position: Int
    ) {
        if (holder is FootballVH || holder is BasketballVH) {
            val item = data?.get(position)
            // The position excludes leading rows: with positionOffset 1, position 3 reports 2.
            holder.itemView.setTag(
                R.id.divider,
                ExposureItem(
                    "内容列表区域",
                    item?.refreshId,
                    item?.id,
                    "match",
                    position - positionOffset,
                    "S",
                    ItemExposureScene.COMPETITION_MATCH_LIST
                )
            )
            holder.bindData(item)
        } else {
            holder.bindData(data?.get(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // viewType comes from getItemViewType. Type 1 and any other unmatched value fall through
        // to NoDataViewHolder, whose create takes parent before the fragment.
        return when (viewType) {
            2 -> FootballVH.create(mFragment, parent)
            3 -> BasketballVH.create(mFragment, parent)
            4 -> ErrorViewHolder.create(mFragment, parent)
            else -> NoDataViewHolder.create(parent, mFragment)
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = data?.get(position)
        // The safe cast yields null for items that are not competitions, so both category checks
        // fail for them. An ErrorStatusModel then maps to 4, and anything left maps to 1.
        val competitionItem = item as? CompetitionListItemModel
        return when {
            // Category checks run before the ErrorStatusModel check. Example: a competition with
            // lotteryCategoryId 3 matches neither category check and gets type 1.
            competitionItem?.competition?.lotteryCategoryId == 1 -> 2
            competitionItem?.competition?.lotteryCategoryId == 2 -> 3
            item is ErrorStatusModel -> 4
            else -> 1
        }
    }

    companion object
}
