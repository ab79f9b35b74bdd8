/*
 * Fills a RecyclerView with BaseListModel rows, each shown by an
 * OptimizationMatchInfoVShopViewHolder. setData replaces the whole list and redraws it.
 * onBindViewHolder also tells each holder whether it is the final row. The onBuyService callback
 * is passed unchanged to every holder the adapter creates.
 */
package com.netease.lottery.homepager.optimization_match.viewholder.v_shop

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

@StabilityInferred(parameters = 0)
class OptimizationMatchInfoVShopAdapter(
    private val mFragment: BaseFragment, private val onBuyService: () -> Unit
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    /**
     * Owned by the adapter: setData copies entries in rather than keeping the caller's list, so
     * later changes to that list show only after another setData call.
     */
    private val items: MutableList<BaseListModel> = ArrayList()

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull leaves the row unbound instead of throwing when position is outside items.
        val itemData = items.getOrNull(position)
        itemData?.let {
            holder.bind(it)
            (holder as? OptimizationMatchInfoVShopViewHolder)?.setLastItem(position == items.size - 1)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // viewType is ignored, so every holder made here is the same type and the cast in
        // onBindViewHolder succeeds for them.
        return OptimizationMatchInfoVShopViewHolder.create(parent, onBuyService)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list empties the adapter. notifyDataSetChanged rebinds all rows, which also updates
     * which row counts as last.
     */
    fun setData(list: MutableList<out BaseListModel>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

}
