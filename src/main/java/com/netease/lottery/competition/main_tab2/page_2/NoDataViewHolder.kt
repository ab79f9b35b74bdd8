/*
 * Shows an empty-state row that stretches to fill the list. bindData first asks for MATCH_PARENT
 * in both directions. Once layout has run, updateHeight fixes the height to the space below the
 * row's top edge. The height is never set below the height of the moreText view.
 */
package com.netease.lottery.competition.main_tab2.page_2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemNodataViewholderBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class NoDataViewHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    private val binding by lazy {
        ItemNodataViewholderBinding.bind(itemView)
    }

    override fun bindData(model: BaseListModel?) {
        // The existing params object is changed in place and then set again; setting it asks the
        // view to lay itself out again.
        val layoutParams = itemView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.layoutParams = layoutParams

        // Posting waits until after layout, so height, top and moreText hold measured values
        // rather than zeros.
        itemView.post {
            updateHeight(layoutParams, this@NoDataViewHolder)
        }

    }

    companion object {
        fun create(parent: ViewGroup, fragment: BaseFragment): NoDataViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_nodata_viewholder, parent, false)
            return NoDataViewHolder(view)
        }
    }

    /**
     * For example, a row measured at 1200 px with top 300 gets 900 px; if that result were 80 and
     * moreText is 120 tall, the height becomes 120.
     */
    private fun updateHeight(layoutParams: ViewGroup.LayoutParams, it: NoDataViewHolder) {
        layoutParams.height =
            (it.itemView.height - it.itemView.top).coerceAtLeast(it.binding.moreText.height)
        it.itemView.layoutParams = layoutParams
    }

}
