/*
 * Title row holder for the scheme list: create inflates the title layout without attaching it, and
 * bindData shows the title of an AiSchemeListTitleModel.
 */
package com.netease.lottery.expert.ai_exp_info.scheme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemAiSchemeListTitleBinding
import com.netease.lottery.model.AiSchemeListTitleModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 标题 item
 */
internal class AiSchemeListTitleVH(view: View) : BaseViewHolder<BaseListModel>(view) {
    /**
     * Bound once per holder on first use and reused on every later rebind.
     */
    val binding by lazy {
        ItemAiSchemeListTitleBinding.bind(itemView)
    }

    override fun bindData(model: BaseListModel?) {
        // Any other model type or null sets the text to null, which clears the title.
        binding.title.text = (model as? AiSchemeListTitleModel)?.title
    }

    companion object {
        fun create(parent: ViewGroup): AiSchemeListTitleVH {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_ai_scheme_list_title,
                parent,
                false
            )
            return AiSchemeListTitleVH(view)
        }
    }
}
