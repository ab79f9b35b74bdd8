/*
 * Lists matches and picks a holder for each item. Category 1 matches get view type 2
 * (BeforeFootballVH), category 2 gets type 3 (BeforeBasketballVH), and every other item gets type
 * 1 and a NoDataViewHolder. setData only swaps the list reference, so the caller must notify the
 * adapter after it.
 */
package com.netease.lottery.main.before.competiton_tab.page_3

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.main_tab2.page_2.NoDataViewHolder
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

@StabilityInferred(parameters = 0)
class BeforeCompetitionListAdapter(
    private val mFragment: BaseFragment,
    private val mPosition: Int,
    private val isSFC: Boolean,
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    companion object

    private var items: List<BaseListModel>? = null

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // Both branches bind the item at this position in the same way; onCreateViewHolder makes
        // only these three holder types.
        if (holder is BeforeFootballVH || holder is BeforeBasketballVH) {
            holder.bindData(items?.get(position))
        } else if (holder is NoDataViewHolder) {
            holder.bindData(items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder<BaseListModel> {
        // Type 1, and any other value, falls through to the no-data holder.
        return when (viewType) {
            2 -> {
                BeforeFootballVH.create(mFragment, parent)
            }
            3 -> {
                BeforeBasketballVH.create(mFragment, parent)
            }
            else -> {
                NoDataViewHolder.create(parent, mFragment)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        return when {
            // A null or unknown lotteryCategoryId, or an item that is not a match, gives 1.
            // Example: an item with category 2 gives 3 and is shown by BeforeBasketballVH.
            item is AppMatchInfoModel && item.lotteryCategoryId?.let { it == 1 } == true -> 2
            item is AppMatchInfoModel && item.lotteryCategoryId?.let { it == 2 } == true -> 3
            else -> 1
        }
    }

    /**
     * Does not notify; call notifyDataSetChanged or a similar method afterwards.
     */
    fun setData(mList: List<BaseListModel>?) {
        this.items = mList
    }
}
