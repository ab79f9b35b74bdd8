/*
 * Holds one filter chip and writes the leagueName of a FilterEntity into its title. textView
 * exposes that same title so FilterAdapter can restyle it for selection. A null model, or one that
 * is not a FilterEntity, leaves the text unchanged.
 */
package com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.selectprojectitemview

import android.view.View
import android.widget.TextView
import com.netease.lottery.databinding.ItemFilterOneBinding
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.FilterEntity
import com.netease.lottery.widget.recycleview.BaseViewHolder

class FilterViewHolder(view: View) : BaseViewHolder<BaseModel>(view) {
    val binding by lazy { ItemFilterOneBinding.bind(itemView) }
    val textView: TextView by lazy { binding.vTitle }
    override fun bindData(model: BaseModel?) {
        val filterModel = model as? FilterEntity
        filterModel?.let {
            binding.vTitle.setText(it.leagueName)
        }
    }
}
