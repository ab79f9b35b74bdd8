/*
 * Feeds one gift page's list into a RecyclerView, creating each row with GiftVH.create and the
 * owning page holder, and binding the row to the gift at its position.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.GiftModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class GiftAdapter(private val pageHolder: GiftPageVH) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    private var gifts: List<GiftModel>? = null

    override fun getItemCount(): Int {
        return gifts?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return GiftVH.create(pageHolder, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull passes null to the holder when the list is null or shorter than the position.
        holder.bind(gifts?.getOrNull(position))
    }

    /**
     * Only swaps the list and does not notify the view; GiftPageVH.bind follows it with bindGift,
     * which calls notifyDataSetChanged.
     */
    fun setData(gifts: List<GiftModel>?) {
        this.gifts = gifts
    }
}
