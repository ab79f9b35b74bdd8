/*
 * Shows the list's error or empty state from a status code: 0 hides the network view, 2 shows it
 * with an empty-data message and 3 shows it with a network-error message. Both retry callbacks ask
 * the owning fragment to refresh with onRefresh(true).
 */
package com.netease.lottery.dataservice.RelotteryIndex

import android.view.View
import com.netease.lottery.databinding.MacauStarErrorPageBinding
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 网络错误和空数据View
 * 0:正常   2:空数据  3:网络异常
 */
class RelotteryIndexErrorPageViewHolder(
    private val mFragment: RelotteryIndexFragment,
    view: View,
    private var errorType: Int
) : BaseViewHolder<Int>(view) {
    private val binding by lazy { MacauStarErrorPageBinding.bind(itemView) }

    // 网络异常
    private fun onNetworkErrorRetry(view: View) {
        mFragment.onRefresh(true)
    }

    // 空数据
    private fun onEmptyDataRetry(view: View) {
        mFragment.onRefresh(true)
    }

    override fun bindData(model: Int?) {
        // A null model returns early, which leaves both errorType and the view unchanged.
        model ?: return
        errorType = model
        // Any code other than 0, 2 and 3 changes nothing on screen, although errorType still
        // stores it.
        when (errorType) {
            0 -> binding.networkView.visibility = View.GONE
            3 -> {
                binding.networkView.visibility = View.VISIBLE
                binding.networkView.showError(0, R.mipmap.no_data, R.mipmap.network_error, "网络异常，请检查网络后重试", null) {
                    onNetworkErrorRetry(it)
                }
            }
            2 -> {
                binding.networkView.visibility = View.VISIBLE
                binding.networkView.showError(1, R.mipmap.no_data, R.mipmap.network_error, "近期暂无相关数据", null) {
                    onEmptyDataRetry(it)
                }
            }
        }
    }
}
