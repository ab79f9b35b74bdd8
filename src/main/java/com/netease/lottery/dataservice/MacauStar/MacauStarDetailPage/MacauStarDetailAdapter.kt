/*
 * Shows a detail page as one list of HandicapModel entries, laid out as a header row, middle odds
 * rows and a footer row. setData replaces the whole list and redraws it. getItemViewType picks the
 * row kind from the position alone, and onBindViewHolder hands each holder the entry at its
 * position.
 */
package com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.netease.lotterynews.R
import com.netease.lottery.model.HandicapModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

class MacauStarDetailAdapter (private val mContext: Context): RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * Null is allowed and counts as an empty list.
     */
    private var data: List<HandicapModel>? = ArrayList()

    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(mContext) }

    override fun onBindViewHolder(holder:  BaseViewHolder<*>, position: Int) {
        when (holder) {
            is MacauStarOddHeadVD -> holder.bindData(data?.getOrNull(position))
            is MacauStarOddFootVD -> holder.bindData(data?.getOrNull(position))
            is MacauStarOddViewHolder -> holder.bindData(data?.getOrNull(position))
        }
    }

    /**
     * Any view type other than the three constants gets NullViewHolder's view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  BaseViewHolder<*> {
        return when (viewType) {
            ITEM_HEAD_TYPE -> {
                val view: View = mInflater.inflate(R.layout.item_macau_head, parent, false)
                MacauStarOddHeadVD(view)
            }
            ITEM_FOOT_TYPE -> {
                val view: View = mInflater.inflate(R.layout.item_macau_foot_view, parent, false)
                MacauStarOddFootVD(view)
            }
            ITEM_ITEM_TYPE -> {
                val item: View = mInflater.inflate(R.layout.item_five_star_odd, parent, false)
                MacauStarOddViewHolder(item)
            }
            else -> NullViewHolder.factory.create(parent, parent.context)
        }
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }

    /**
     * Head and foot use real entries, not extra slots, so four entries give head, item, item,
     * foot. A single entry is only a head, because position 0 is checked first.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_HEAD_TYPE else if (position == itemCount - 1) ITEM_FOOT_TYPE else ITEM_ITEM_TYPE
    }

    /**
     * Always triggers a full rebind, so every row redraws, including unchanged ones.
     */
    fun setData(handicapModels: List<HandicapModel>?) {
        data = handicapModels
        notifyDataSetChanged()
    }

    companion object {
        val ITEM_HEAD_TYPE: Int = 0x1

        
        val ITEM_FOOT_TYPE: Int = 0x2

        
        val ITEM_ITEM_TYPE: Int = 0x3
    }
}
