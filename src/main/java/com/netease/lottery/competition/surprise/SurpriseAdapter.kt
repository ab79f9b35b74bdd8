/*
 * Displays a list of BaseListModel rows in a RecyclerView. getItemViewType maps each model to an
 * integer type, onCreateViewHolder builds the holder for that type, and onBindViewHolder binds the
 * model at the same position. Football and basketball rows also get an ExposureItem tag for
 * exposure tracking.
 */
package com.netease.lottery.competition.surprise

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.main_tab2.page_2.BasketballVH
import com.netease.lottery.competition.main_tab2.page_2.FootballVH
import com.netease.lottery.competition.main_tab2.page_2.NoDataViewHolder
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.SurpriseHeaderModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class SurpriseAdapter(private val mFragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    /**
     * Null until setData is called, and while null the item count is 0.
     */
    private var dataList: List<BaseListModel>? = null

    /**
     * Stores the caller's list reference as it is, without copying it.
     */
    fun setData(mList: List<BaseListModel>?) {
        dataList = mList
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // Only football and basketball holders are tagged. The ExposureItem stored under the
        // R.id.divider key carries the model's refreshId, its id and the adapter position.
        when (holder) {
            is FootballVH, is BasketballVH -> {
                val model = dataList?.get(position)
                holder.itemView.setTag(
                    R.id.divider,
                    ExposureItem("内容列表区域", model?.refreshId, model?.id, "match", position, "S")
                )
                holder.bindData(model)
            }
            else -> {
                holder.bindData(dataList?.get(position))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // Types 2 to 4 come from getItemViewType. Any other value, including the fallback type 1,
        // gets a NoDataViewHolder.
        return when (viewType) {
            2 -> {
                FootballVH.create(mFragment, parent, false, true)
            }
            3 -> {
                BasketballVH.create(mFragment, parent)
            }
            4 -> {
                SurpriseHeaderVH.create(mFragment, parent)
            }
            else -> {
                NoDataViewHolder.create(parent, mFragment)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val model = dataList?.get(position)
        // A CompetitionListItemModel with lotteryCategoryId 1 becomes type 2 (FootballVH), and one
        // with 2 becomes type 3 (BasketballVH). Other models have a null category here, so they
        // fall to the else branch: SurpriseHeaderModel becomes 4 and everything else becomes 1.
        return when (((model as? CompetitionListItemModel))?.competition?.lotteryCategoryId) {
            1 -> 2
            2 -> 3
            else -> {
                if (model is SurpriseHeaderModel) 4 else 1
            }
        }
    }

    companion object
}
