/*
 * Binds the list header row: it accepts only CelebrityListModel items and shows their title and
 * formatted date. Any other model type returns early, which leaves the previously bound text in
 * place on a recycled view.
 */
package com.netease.lottery.manager.popup.celebrity.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemCelebrityHeaderBinding
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.CelebrityListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class CelebrityListHeaderViewHolder(view: View) : BaseViewHolder<BaseModel>(view) {
    private val binding by lazy {
        ItemCelebrityHeaderBinding.bind(itemView)
    }
    private var listModel: CelebrityListModel? = null

    override fun bindData(m: BaseModel) {
        if (m !is CelebrityListModel) {
            return
        }
        listModel = m
        binding.listName.text = listModel?.title
        binding.listTime.text = listModel?.dateFormat
    }

    companion object {
        fun create(parent: ViewGroup): CelebrityListHeaderViewHolder {
            // The view is inflated with the parent for layout parameters but is not attached,
            // because the list attaches the holder's view later.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_celebrity_header, parent, false)
            return CelebrityListHeaderViewHolder(view)
        }
    }
}
