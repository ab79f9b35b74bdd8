/*
 * Holds one cell of the emoji image grid. create inflates the item layout with the parent's
 * context but without attaching it, since RecyclerView attaches holder views itself.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.hongcaiimg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lotterynews.R

class HongCaiImgViewHolder(private var view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): HongCaiImgViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hongcaiimg_view, parent, false)
            return HongCaiImgViewHolder(view)
        }
    }
}
