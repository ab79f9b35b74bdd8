/*
 * Binds a list title row. It accepts only CelebrityListItemListModel items, loads the item's icon
 * with Glide and shows its list name. It also shows or hides a divider by the row's adapter
 * position. Rows are built through create, which inflates the layout without attaching it to the
 * parent.
 */
package com.netease.lottery.manager.popup.celebrity.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.databinding.ItemCelebrityExpertlistTitleBinding
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.CelebrityListItemListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class CelebrityExpertListTitleViewHolder(view: View) : BaseViewHolder<BaseModel>(view) {
    private val binding by lazy {
        ItemCelebrityExpertlistTitleBinding.bind(itemView)
    }
    private var listModel: CelebrityListItemListModel? = null
    override fun bindData(m: BaseModel) {
        if (m !is CelebrityListItemListModel) {
            return
        }
        listModel = m
        // Only rows at adapter position 2 or later show a divider, and positions 0 and 1 hide it.
        // The else branch also resets views that are recycled from a later position.
        if (bindingAdapterPosition > 1) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
        GlideUtils.with(context).load(listModel?.iconUrl).fitCenter().into(binding.titleIcon)
        binding.itemListName.text = listModel?.listName
    }

    companion object {
        fun create(parent: ViewGroup): CelebrityExpertListTitleViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_celebrity_expertlist_title, parent, false)
            return CelebrityExpertListTitleViewHolder(view)
        }
    }
}
