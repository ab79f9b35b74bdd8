/*
 * Binds the header row of this list. It shows the start header or the end header according to a
 * SurpriseHeaderModel's type, and it hides the row for any other model.
 */
package com.netease.lottery.competition.surprise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemSurpriseHeaderVhBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SurpriseHeaderModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class SurpriseHeaderVH(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {

    companion object Factory {
        /**
         * Inflates without attaching, because RecyclerView adds the view itself.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): SurpriseHeaderVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_surprise_header_vh, parent, false)
            return SurpriseHeaderVH(view, mFragment)
        }
    }

    private val binding: ItemSurpriseHeaderVhBinding by lazy {
        ItemSurpriseHeaderVhBinding.bind(itemView)
    }

    /**
     * A non-header model hides the whole row. A header model shows startHeader only for
     * HEADER_START and endHeader only for HEADER_END, so any other type leaves both hidden.
     */
    override fun bindData(model: BaseListModel?) {
        if (model !is SurpriseHeaderModel) {
            itemView.visibility = View.GONE
            return
        }


        binding.startHeader.visibility =
            if (model.type == SurpriseHeaderModel.HEADER_START) View.VISIBLE else View.GONE
        binding.endHeader.visibility =
            if (model.type == SurpriseHeaderModel.HEADER_END) View.VISIBLE else View.GONE
    }
}
