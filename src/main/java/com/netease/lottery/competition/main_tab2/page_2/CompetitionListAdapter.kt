/*
 * Maps each list model to one of four row kinds and builds and binds the matching holder. A
 * CompetitionListItemModel whose competition has lotteryCategoryId 1 gets a FootballVH, 2 a
 * BasketballVH, a MoreMatchModelK gets a MoreMatchVH, and anything else gets a NoDataViewHolder.
 * Football and basketball rows also get an ExposureItem tag before their data is bound. setData
 * only swaps the list reference, so the caller must notify the adapter afterwards.
 */
package com.netease.lottery.competition.main_tab2.page_2

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.logreport.ItemExposureScene
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.MoreMatchModelK
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class CompetitionListAdapter(
    private val fragment: BaseFragment,
    private val tabPosition: Int,
    private val isSfc: Boolean
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    /**
     * Stays null until setData is called; getItemCount then reports 0, so no position is ever
     * looked up in a null list.
     */
    private var dataList: List<BaseListModel>? = null
    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; the fallback id 1 has no
     * constant and ends in the else branch, giving a NoDataViewHolder.
     */
    private val FOOTBALL = 2 // 足球
    private val BASKETBALL = 3 // 篮球
    private val MORE_MATCH_VCHOLDER = 4 // 查看更多赛事view

    override fun getItemViewType(position: Int): Int {
        // Type checks run in order, so a CompetitionListItemModel whose competition is null or has
        // another category id matches neither sport and falls through to 1.
        val dataModel = dataList?.get(position)
        if (dataModel is CompetitionListItemModel && dataModel.competition?.lotteryCategoryId == 1) {
            return FOOTBALL
        } else if (dataModel is CompetitionListItemModel && dataModel.competition?.lotteryCategoryId == 2) {
            return BASKETBALL
        } else if (dataModel is MoreMatchModelK) {
            return MORE_MATCH_VCHOLDER
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            FOOTBALL -> {
                FootballVH.create(fragment, parent, isSfc)
            }
            BASKETBALL -> {
                BasketballVH.create(fragment, parent)
            }
            MORE_MATCH_VCHOLDER -> {
                MoreMatchVH.create(parent, fragment)
            }
            else -> {
                NoDataViewHolder.create(parent, fragment)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * A MoreMatchVH matches no branch here and is never bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        when(holder){
            is FootballVH -> {
                val datamodel = dataList?.get(position)
                // The exposure record is stored on the row view under the R.id.divider key and
                // carries the model's refreshId, id and adapter position.
                holder.itemView.setTag(
                    R.id.divider,
                    getExposeVhMap(datamodel?.refreshId, datamodel?.id, position)
                )
                holder.bindData(datamodel)
            }
            is BasketballVH -> {
                val datamodel = dataList?.get(position)
                holder.itemView.setTag(
                    R.id.divider,
                    getExposeVhMap(datamodel?.refreshId, datamodel?.id, position)
                )
                holder.bindData(datamodel)
            }
            is NoDataViewHolder -> {
                holder.bindData(dataList?.get(position))
            }
        }
    }

    /**
     * Does not call any notify method, so a RecyclerView keeps showing old rows until the caller
     * notifies it.
     */
    fun setData(dataList: List<BaseListModel>?) {
        this.dataList = dataList
    }

    // 赛事tab 曝光
    private fun getExposeVhMap(
        elementId: String?,
        matchInfoId: String?,
        position: Int
    ): ExposureItem = ExposureItem(
        "内容列表区域",
        elementId,
        matchInfoId,
        "match",
        position,
        "S",
        ItemExposureScene.COMPETITION_MATCH_LIST
    )
}
