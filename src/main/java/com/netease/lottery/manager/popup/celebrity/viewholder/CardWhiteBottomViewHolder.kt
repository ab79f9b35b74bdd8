/*
 * Supplies a list row holder for a fixed white bottom card layout; bindData ignores its model, so
 * the row looks the same for every item bound to it.
 */
package com.netease.lottery.manager.popup.celebrity.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.model.BaseModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class CardWhiteBottomViewHolder(view: View) : BaseViewHolder<BaseModel>(view) {
    override fun bindData(m: BaseModel) {
    }

    companion object {
        fun create(parent: ViewGroup): CardWhiteBottomViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_white_bottom, parent, false)
            return CardWhiteBottomViewHolder(view)
        }
    }
}
