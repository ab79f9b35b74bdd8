/*
 * Holds the placeholder row of the expert list. It inflates item_expert_no_data and shows it as
 * laid out, since bindData never touches the view.
 */
package com.netease.lottery.expert.follow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NoDataVH(
    view: View,
) : BaseViewHolder<BaseListModel>(view) {

    companion object Factory {
        fun create(parent: ViewGroup): NoDataVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_expert_no_data, parent, false)
            return NoDataVH(view)
        }
    }

    override fun bindData(model: BaseListModel?) {
    }

}
