/*
 * Shows a flat list of BaseListModel items in a RecyclerView and picks a view holder from each
 * item's runtime class. getItemViewType maps each model class to a private type code, and
 * onCreateViewHolder maps that code back to a holder factory, so the two when blocks must stay in
 * step. A model class matched by neither gets code 0 and a NullViewHolder. submitList replaces the
 * whole list and redraws every row. Asking for the type of a filter row also tells the hosting
 * fragment where that row is, when the host is a NumLotteryFragment.
 */
package com.netease.lottery.numLottery.main_tab

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.NumLotteryFilterModel
import com.netease.lottery.model.NumLotteryNoDataModel
import com.netease.lottery.model.NumLotteryTabModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.normal.SelectProjectCallback
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.numLottery.main_tab.view.NoDataNumLotteryVH
import com.netease.lottery.numLottery.main_tab.view.NumLotteryErrorViewHolder
import com.netease.lottery.numLottery.main_tab.view.NumLotteryFilterVH
import com.netease.lottery.numLottery.main_tab.view.NumLotteryTabHeaderVH
import com.netease.lottery.widget.recycleview.BaseViewHolder
import app.analytics2.GalaxyTracker

class NumLotteryAdapter(private val mFragment: BaseFragment) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    /**
     * The codes only need to be distinct and not 0, because 0 is what getItemViewType returns for
     * unmatched models and what onCreateViewHolder sends to NullViewHolder.
     */
    private val typeTabHeader = 1
    private val typeFilter = 3
    private val typeSelectProject = 4
    private val typeError = 5
    private val typeNoData = 6
    private val items = mutableListOf<BaseListModel>()

    fun getItem(position: Int): BaseListModel {
        return items[position]
    }

    /**
     * Hands the model at this position to the holder's own bind, so how each row looks depends
     * only on the holder class chosen in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            typeTabHeader -> {
                NumLotteryTabHeaderVH.create(mFragment, parent)
            }
            typeFilter -> {
                NumLotteryFilterVH.create(mFragment, parent)
            }
            typeSelectProject -> {
                // Select-project rows get a fixed source string and a listener that logs an
                // analytics event after the default click handling.
                SelectProjectViewHolder.create(parent, mFragment, "PAGE_MATCH_SCHEME_TAB", SelectProjectClickListener())
            }
            typeError -> {
                NumLotteryErrorViewHolder.create(mFragment, parent)
            }
            typeNoData -> {
                NoDataNumLotteryVH.create(mFragment, parent)
            }
            else -> {
                NullViewHolder.create(parent, mFragment.activity)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The filter branch has a side effect: every time RecyclerView asks for that row's type,
        // the fragment gets the row's current position, so a new list from submitList updates it
        // on the next layout.
        return when (getItem(position)) {
            is NumLotteryTabModel -> {
                typeTabHeader
            }
            is NumLotteryFilterModel -> {
                (mFragment as? NumLotteryFragment)?.setFilterPosition(position)
                typeFilter
            }
            is SelectProjectModel -> {
                typeSelectProject
            }
            is ErrorStatusModel -> {
                typeError
            }
            is NumLotteryNoDataModel -> {
                typeNoData
            }
            else -> {
                // Any other model class ends up here and is drawn by NullViewHolder.
                0
            }
        }
    }

    /**
     * Passing null just empties the list. notifyDataSetChanged rebinds every row with no diffing,
     * so a replaced list is never animated item by item.
     */
    fun submitList(list: List<BaseListModel>?) {
        items.clear()
        list?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    class SelectProjectClickListener : SelectProjectCallback() {
        override fun onItemClick(vh: SelectProjectViewHolder, mFragment: BaseFragment, model: SelectProjectModel?, source: String?, mLinkInfo: LinkInfo) {
            // The default SelectProjectCallback handling runs first and the event is logged only
            // after it returns.
            super.onItemClick(vh, mFragment, model, source, mLinkInfo)
            GalaxyTracker.logEvent("numberV2", "信息流卡片")
        }
    }
}
