/*
 * Feeds a RecyclerView from one flat list that mixes a header model with scheme models.
 * getItemViewType picks a holder type from each item's class, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder hands the item to it. submitList replaces the whole list
 * and redraws every row.
 */
package com.netease.lottery.numLottery.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NumLotteryDetailModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder
import stat.StatTracker

class NumLotteryDetailsAdapter(private val fragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    private val headerType = 1
    private val listType = 2
    /**
     * Owned by the adapter. submitList copies references into it, so later changes to the caller's
     * list are not seen until the next submitList.
     */
    private val items = arrayListOf<BaseListModel>()

    fun getItem(i: Int): BaseListModel {
        return items[i]
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        val itemT = getItem(position)
        holder.bindData(itemT)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<BaseListModel> {

        return when (viewType) {
            headerType -> NumLotteryDetailsHeaderVH.create(fragment, parent)
            // Scheme rows get a click handler that first keeps the default scheme-area behaviour
            // by calling super, then reports the click with the model's threadId, which is null
            // when the model is null.
            listType -> SelectProjectViewHolder.create(
                parent,
                fragment,
                "首页方案列表-",
                object : SelectProjectClickHandler() {
                    override fun clickSchemeArea(
                        vh: SelectProjectViewHolder,
                        mFragment: BaseFragment,
                        mModel: SelectProjectModel?,
                        mPage: String?,
                        mLinkInfo: LinkInfo
                    ) {
                        super.clickSchemeArea(vh, mFragment, mModel, mPage, mLinkInfo)
                        StatTracker.onSchemeClick(mModel?.threadId)
                    }
                })
            else -> NullViewHolder.create(parent, fragment.getActivity())
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An item that is neither header nor scheme gets type 0, which onCreateViewHolder turns into a
     * NullViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is NumLotteryDetailModel -> headerType
            is SelectProjectModel -> listType
            else -> 0
        }
    }

    /**
     * A null list empties the adapter; notifyDataSetChanged rebinds every row, with no diffing.
     */
    fun submitList(list: List<BaseListModel>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

}
