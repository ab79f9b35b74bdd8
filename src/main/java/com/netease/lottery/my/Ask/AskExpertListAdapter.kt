/*
 * Feeds a RecyclerView with expert entries. Each non-null wrapped item gets view type 2 and an
 * AskExpertViewHolder inflated from item_ask_expert, and any other view type falls back to a
 * NullViewHolder. Binding hands the wrapper's infoModel to the holder, and setData swaps in the
 * list the rows are read from.
 */
package com.netease.lottery.my.Ask

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.WrapIndexAskExpItemInfoModel
import com.netease.lottery.my.Ask.viewholder.AskExpertViewHolder
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 索引列表适配器
 */
class AskExpertListAdapter(private val fragment: AskExpertListFragment?) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    /**
     * Holds whatever list setData passes in, without copying it.
     */
    private var items: MutableList<WrapIndexAskExpItemInfoModel> = mutableListOf() //数据
    private val inflater: LayoutInflater? = LayoutInflater.from(fragment?.activity)

    //view type
    private val nullViewType = 1
    private val itemViewType = 2

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] != null -> {
                itemViewType
            }
            else -> {
                0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): BaseViewHolder<BaseListModel> {
        return when (viewtype) {
            itemViewType -> {
                var itemView = inflater?.inflate(R.layout.item_ask_expert, parent, false)
                AskExpertViewHolder(fragment, itemView)
            }
            else -> {
                NullViewHolder.factory.create(parent, fragment?.activity)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // Rows whose infoModel is null are left unbound, so the holder keeps any content from its
        // previous position.
        if (items[position] != null) {
            var model = items[position]!!.infoModel
            if (model != null) {
                holder.position = position
                holder.bindData(model)
            }
        }
    }

    /**
     * Only the reference is replaced and no notify call is made here, so the caller has to trigger
     * a refresh after changing the data.
     */
    fun setData(list: MutableList<WrapIndexAskExpItemInfoModel>) {
        items = list
    }
}
