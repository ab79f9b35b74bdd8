/*
 * Shows a fixed "more matches" row from item_more_match_vh. The adapter creates it for
 * MoreMatchModelK entries, and binding changes nothing because the row shows no model data.
 */
package com.netease.lottery.competition.main_tab2.page_2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class MoreMatchVH(itemview : View) : BaseViewHolder<BaseListModel>(itemview){
    /**
     * Nothing depends on the model, so a recycled holder needs no reset.
     */
    override fun bindData(model: BaseListModel?) {
    }

    companion object{
        fun create(parent: ViewGroup, fragment : BaseFragment) : MoreMatchVH{
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_more_match_vh, parent, false)
            return MoreMatchVH(itemView)
        }
    }
}
