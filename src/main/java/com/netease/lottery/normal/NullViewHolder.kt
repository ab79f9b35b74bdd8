/*
 * Holds a list row from a fixed layout whose bind does nothing, so the row shows no model data.
 */
package com.netease.lottery.normal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NullViewHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    override fun bind(model: BaseListModel) {
    }

    companion object factory {
        /**
         * Inflation takes its context from parent, not from the context argument.
         */
        fun create(parent: ViewGroup, context: Context?): BaseViewHolder<BaseListModel> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_null_viewholder, parent, false)
            return NullViewHolder(view)
        }
    }
}
