/*
 * Feeds a list of ExpItemModel into expert cards for one tab of a TabExpertViewHolder, and type
 * identifies that tab. Each bind attaches an exposure record to the card's itemView tag under
 * R.id.divider for impression tracking. setItems replaces the whole list and redraws every row.
 */
package com.netease.lottery.homepager.viewholder.tab_expert_vh

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.logreport.ItemExposureScene
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpItemModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class TabExpertAdapter(
    private val expertHolder: TabExpertViewHolder,
    private val fragment: BaseFragment,
    private val type: Int
) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    private var items: List<ExpItemModel>? = ArrayList()

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        items?.let {
            val expItemModel = it.getOrNull(position) ?: return
            val exposureItem = ExposureItem(
                "专家区域",
                expItemModel.refreshId,
                expItemModel.id,
                "expert",
                position,
                "H",
                ItemExposureScene.HOME_EXPERT_AREA
            )

            // If the parent holder is currently showing a different tab, timing on this exposure
            // item is stopped at once, so it does not run for a tab that is not on screen.
            if (expertHolder.currentTabType != type) {
                exposureItem.stopTiming()
            }

            holder.itemView.setTag(R.id.divider, exposureItem)
            holder.bindData(expItemModel)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return TabExpertItemViewHolder.create(parent, fragment, this)
    }

    fun setItems(items: List<ExpItemModel>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return if (items != null) items!!.size else 0
    }

}
