/*
 * Drives the two-page tab pager of the gift mask. The title list fixes the page count, every page
 * is a GiftPageVH, and page i is bound to the ChatGiftModel at index i of the list given to
 * setData.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ChatGiftModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class GiftMaskAdapter(private val giftMask: GiftMask) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    private var tabTitles: ArrayList<String> = arrayListOf("礼物", "背包")
    private val giftTabType: Int = 1
    private val packTabType: Int = 2

    private var gifts: List<ChatGiftModel>? = null

    fun getTitle(position: Int): CharSequence? {
        return tabTitles.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return tabTitles.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 1 gets the pack type, but onCreateViewHolder ignores the view type, so
        // both pages use the same holder.
        return if (position == 1) packTabType else giftTabType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return GiftPageVH.create(parent, giftMask.fragment, giftMask)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // A page with no matching entry is bound with null, which makes GiftPageVH hide it.
        holder.bind(gifts?.getOrNull(position))
    }

    fun setData(gifts: List<ChatGiftModel>?) {
        this.gifts = gifts
        notifyDataSetChanged()
    }

    fun updatePackCount(count: Int?) {
        // A count of 3 gives the suffix "(3)", while null, zero or a negative count gives none;
        // the change is not notified here.
        val postfix = if ((count ?: 0) > 0) "($count)" else ""
        tabTitles[1] = "背包${postfix}"
    }
}
