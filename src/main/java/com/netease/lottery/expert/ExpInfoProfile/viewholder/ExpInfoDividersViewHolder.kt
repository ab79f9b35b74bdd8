/*
 * Binds a list row that shows the heading text from a DividersModel.
 */
package com.netease.lottery.expert.ExpInfoProfile.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemExpDividersBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DividersModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class ExpInfoDividersViewHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    private val bindingLazy = lazy {
        ItemExpDividersBinding.bind(itemView)
    }

    val binding by bindingLazy

    /**
     * The last model bound; it is read only to set the text.
     */
    private var dividersModel: DividersModel? = null


    companion object {
        fun create(parent: ViewGroup): ExpInfoDividersViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exp_dividers, parent, false)
            return ExpInfoDividersViewHolder(view)
        }
    }

    override fun bindData(model: BaseListModel) {
        // Other model types return at once, leaving the text from an earlier bind in place.
        if (model !is DividersModel) {
            return
        }
        dividersModel = model

        binding.dividerText.text = dividersModel?.DividersText
    }
}
