/*
 * Shows the error, empty or loading state of the scheme detail list, choosing by the
 * ErrorStatusModel's errorStatus. In the network-error and no-data states, a tap on the status
 * view calls the fragment's `reloadScheme`; the retry path also records a tracking event first.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.View
import com.netease.lottery.databinding.SchemeDetailListErrorPageBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NewSchemeDetailErrorPageViewHolder(private val mFragment: NewSchemeDetailFragment, view: View) : BaseViewHolder<BaseListModel>(view) {

    private var model: ErrorStatusModel? = null
    private val binding by lazy { SchemeDetailListErrorPageBinding.bind(view) }

    private fun onRetryClick(v: View) {
        ThreadDetailTracker.trackClickRetry()
        mFragment.reloadScheme()
    }

    private fun onEmptyClick(v: View) {
        mFragment.reloadScheme()
    }

    override fun bindData(listModel: BaseListModel) {
        if (listModel !is ErrorStatusModel) return
        this.model = listModel

        // Each status sets the shared network view in its own way. A value outside these four
        // cases leaves the view unchanged. The network-error and no-data branches pass the same
        // images and text and differ only in the leading int and the click callback.
        when (listModel.errorStatus) {
            ErrorStatusModel.STATUS_NETWORK_ERROR -> {
                binding.networkView.setStatusInfo(0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, ::onRetryClick)
                binding.networkView.showStatusView(true)
            }
            ErrorStatusModel.STATUS_NO_DATA -> {
                binding.networkView.setStatusInfo(1, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, ::onEmptyClick)
                binding.networkView.showStatusView(true)
            }
            ErrorStatusModel.STATUS_LOADING -> {
                binding.networkView.showLoading(true)
            }
            ErrorStatusModel.STATUS_NORMAL -> {
                //不显示
                binding.networkView.visibility = View.GONE
            }
        }
    }
}
