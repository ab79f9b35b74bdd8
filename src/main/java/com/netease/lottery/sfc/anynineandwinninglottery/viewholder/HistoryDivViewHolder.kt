/*
 * Creates a list row from the item_history_div layout that shows only that static layout, because
 * binding fills in no data from the model.
 */
package com.netease.lottery.sfc.anynineandwinninglottery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class HistoryDivViewHolder(view: View) : BaseViewHolder<BaseListModel>(view) {
    companion object{
        fun create(parent: ViewGroup) =
            HistoryDivViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.item_history_div,
                    parent, false
                ))
    }

    /**
     * Left empty on purpose of the shown code's use: any model passed in leaves the row unchanged.
     */
    override fun bindData(model: BaseListModel) {

    }

}
