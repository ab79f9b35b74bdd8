/*
 * Shows a full-page state inside the five-star list, chosen by an Int model. 0 hides the status
 * view. 3 shows a network-error status, and 2 shows a no-recent-data status. Retrying from either
 * state calls the fragment's onRefresh(true).
 */
package com.netease.lottery.dataservice.MacauStar

import android.view.View
import com.netease.lottery.databinding.MacauStarErrorPageBinding
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class MacauStarErrorPageViewHolder(private val fragment: MacauStarFragment, itemView: View, private var errorType: Int) :
    BaseViewHolder<Int>(itemView) {

    private val binding by lazy { MacauStarErrorPageBinding.bind(itemView) }

    private fun onRetryNetError(v: View?) {
        // Both retry handlers trigger the same refresh; they differ only in which state attached
        // them.
        fragment.onRefresh(true)
    }

    private fun onRetryRecentData(v: View?) {
        fragment.onRefresh(true)
    }

    override fun bindData(model: Int?) {
        // A null model returns early, so the views and errorType from the previous bind are kept.
        if (model == null) {
            return
        }
        errorType = model
        // Values outside 0, 2 and 3, such as 1, leave the status view exactly as it was.
        when (errorType) {
            0 -> {
                binding.networkView.visibility = View.GONE
            }
            3 -> {
                binding.networkView.visibility = View.VISIBLE
                // The first argument differs between the two states: 0 for the network error here
                // and 1 for no data below. The image ids and message are the same kind of data in
                // both.
                binding.networkView.showStatus(
                    0,
                    R.mipmap.no_data,
                    R.mipmap.network_error,
                    "网络异常，请检查网络后重试",
                    null
                ) { onRetryNetError(it) }
            }
            2 -> {
                binding.networkView.visibility = View.VISIBLE
                binding.networkView.showStatus(
                    1,
                    R.mipmap.no_data,
                    R.mipmap.network_error,
                    "近期暂无相关数据",
                    null
                ) { onRetryRecentData(it) }
            }
        }
    }
}
