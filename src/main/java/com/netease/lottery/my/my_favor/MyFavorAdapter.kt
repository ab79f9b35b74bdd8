/*
 * Feeds a RecyclerView from a nullable list of models, mapping each item's runtime type to a view
 * type and each view type to a holder. SelectProjectModel items get a favourites holder,
 * NoMoreDataModel a footer, and anything else, including a null slot, an empty holder. setItems
 * replaces the whole list and redraws everything, so count, type and bind calls all read the
 * latest list.
 */
package com.netease.lottery.my.my_favor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.NoMoreDataVH
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

class MyFavorAdapter(private val mFragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    private var items: List<BaseListModel>? = null

    fun getItems(): List<BaseListModel>? {
        return items
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // Null slots are skipped, so such a holder keeps whatever it last showed.
        if (items?.get(position) != null) {
            holder.bindData(items?.get(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        val viewHolder: BaseViewHolder<BaseListModel>
        when (viewType) {
            ViewType.SELECT_MONEY_MODEL -> {
                viewHolder = MyFavorVH.create(parent, mFragment, "我的收藏").apply {
                    // The index is set once, at creation, to 0 for every favourites holder.
                    positionHolder.index = 0
                }
            }
            ViewType.NO_MORE_DATA -> viewHolder = NoMoreDataVH.factory.create(parent)
            ViewType.NULL -> {
                viewHolder = NullViewHolder.factory.create(parent, mFragment.activity)
            }
            else -> viewHolder = NullViewHolder.factory.create(parent, mFragment.activity)
        }


        return viewHolder
    }

    fun setItems(items: List<BaseListModel>?) {
        this.items = items
        // Signals a full data change because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no type lookup or bind runs.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return when (items?.get(position)) {
            is SelectProjectModel -> {
                ViewType.SELECT_MONEY_MODEL
            }
            is NoMoreDataModel -> {
                ViewType.NO_MORE_DATA
            }
            else -> {
                ViewType.NULL
            }
        }
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder matches them; an unknown type
     * gets the same empty holder as NULL.
     */
    private object ViewType {
        const val NO_MORE_DATA = 3
        const val SELECT_MONEY_MODEL = 1
        const val NULL = 4
    }
    companion object
}
