/*
 * Feeds the pre-expert list. Each item's model class picks a view type, that type picks which
 * holder to create, and the holder binds the item. The list arrives through setData, and the
 * caller must notify the adapter afterwards.
 */
package com.netease.lottery.homepager.free.pre_expert

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.homepager.free.freeproject.viewholder.FreeProjectDividersViewHolder2
import com.netease.lottery.homepager.free.freeproject.viewholder.NoFreeProjectViewHolder
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DividersFreeProjectModel2
import com.netease.lottery.model.FreeDataModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

/**
 * 预选专家页列表适配器
 */
class PreExpertAdapter(private val fragment: BaseFragment) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    companion object

    private var items: MutableList<BaseListModel> = arrayListOf()

    private val inflater: LayoutInflater = LayoutInflater.from(fragment.context)

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Types come from getItemViewType. Types 0, 1 and 2 get their own holders, while 4 (any other
     * model) and any other value get NoFreeProjectViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            0 -> PreExpertHeaderHolder.create(parent)
            1 -> FreeProjectDividersViewHolder2.create(parent, fragment)
            2 -> SelectProjectViewHolder.create(parent, fragment)
            else -> NoFreeProjectViewHolder.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps by model class; for example, a FreeDataModel item yields 0 and is shown by
     * PreExpertHeaderHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return when (data) {
            is FreeDataModel -> 0
            is DividersFreeProjectModel2 -> 1
            is SelectProjectModel -> 2
            else -> 4
        }
    }

    /**
     * A null list leaves the current items untouched. Otherwise the passed list itself, not a
     * copy, becomes the backing list, and nothing is notified here.
     */
    fun setData(data: MutableList<BaseListModel>?) {
        if (data == null) return
        this.items.clear()
        this.items = data
    }
}
