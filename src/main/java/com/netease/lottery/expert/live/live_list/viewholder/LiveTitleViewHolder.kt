/*
 * Shows a section header row in the live list. create inflates the layout, and bindData puts the
 * title of a LiveTitleModel into the text view.
 */
package com.netease.lottery.expert.live.live_list.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemLiveTitleVhBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.LiveTitleModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class LiveTitleViewHolder(view: View) : BaseViewHolder<BaseListModel>(view) {

    companion object Factory {
        fun create(parent: ViewGroup): BaseViewHolder<BaseListModel> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_live_title_vh, parent, false)
            return LiveTitleViewHolder(view)
        }
    }

    private val binding = ItemLiveTitleVhBinding.bind(itemView)
    /**
     * Holds the model from the last successful bind.
     */
    private var titleModel: LiveTitleModel? = null


    override fun bindData(data: BaseListModel?) {
        val model: LiveTitleModel? = data as? LiveTitleModel
        // A null or non-title model hides the whole row instead of binding any text.
        if (model == null) {
            binding.root.visibility = View.GONE
            return
        }
        titleModel = model
        binding.titleText.text = model.title
    }
}
