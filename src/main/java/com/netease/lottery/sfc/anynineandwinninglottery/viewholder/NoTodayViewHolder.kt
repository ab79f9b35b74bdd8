/*
 * Creates a list row from the item_notoday_proiect layout and shows it as static content; binding
 * reads nothing from the model.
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
class NoTodayViewHolder(view: View) : BaseViewHolder<BaseListModel>(view) {
    companion object{
        fun create(parent: ViewGroup) =
            NoTodayViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_notoday_proiect,
                    parent,
                    false
                )
            )
    }

    /**
     * Does nothing, so the same fixed layout appears whatever model the adapter passes in.
     */
    override fun bindData(model: BaseListModel) {

    }
}
