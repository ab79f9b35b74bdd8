/*
 * Holds the list row for the no-more-data footer, created through the factory companion from a
 * fixed layout.
 */
package com.netease.lottery.normal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NoMoreDataVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    override fun bindData(model: BaseListModel) {
        // Any other model type hides the row; nothing here sets it back to VISIBLE when a
        // NoMoreDataModel arrives.
        if (model !is NoMoreDataModel) {
            itemView.visibility = View.GONE
        }
    }

    companion object factory {
        fun create(parent: ViewGroup): BaseViewHolder<BaseListModel> {
            // attachToRoot is false because the list adds the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_more_data_vh, parent, false)
            return NoMoreDataVH(view)
        }
    }
}
