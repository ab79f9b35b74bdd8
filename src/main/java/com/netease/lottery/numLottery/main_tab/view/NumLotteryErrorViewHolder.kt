/*
 * Shows an empty, network-error or loading state for an ErrorStatusModel list item. Instances come
 * from create, which stores the owning fragment so that the retry button on the network-error page
 * can ask that fragment to reload.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.match_scheme.MatchSchemeFragment
import com.netease.lottery.databinding.NumLotteryErrorPageBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * The constructor is protected, so create is the way to build a holder and set its fragment.
 */
class NumLotteryErrorViewHolder protected constructor(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    private val binding: NumLotteryErrorPageBinding by lazy {
        NumLotteryErrorPageBinding.bind(itemView)
    }
    private var statusModel: ErrorStatusModel? = null
    private var fragment: BaseFragment? = null

    /**
     * Retry only has an effect when the fragment is a MatchSchemeFragment; with any other
     * fragment, or none, the click does nothing.
     */
    private fun onRetryClick(holder: NumLotteryErrorViewHolder, view: View) {
        (holder.fragment as? MatchSchemeFragment)?.requestData(true)
    }

    override fun bindData(m: BaseListModel?) {
        // Any other model hides the item; nothing in this holder makes it visible again.
        if (m !is ErrorStatusModel) {
            itemView.visibility = View.GONE
            return
        }
        statusModel = m

        // status codes: 5 empty, 1 network error, 3 loading
        when (m.errorStatus) {
            5 -> {
                // The empty state passes no retry callback, so only the network-error state can
                // trigger a reload.
                binding.errorView.showStatus(
                    1, R.mipmap.network_error, R.mipmap.no_data,
                    itemView.resources.getString(R.string.default_empty_text), null, null
                )
            }

            // Only this state wires a click callback, which calls onRetryClick.
            1 -> {
                binding.errorView.showStatus(
                    0, R.mipmap.network_error, R.mipmap.no_data,
                    itemView.resources.getString(R.string.default_network_error), null
                ) { view -> onRetryClick(this, view) }
            }

            // Any status other than 5, 1 or 3 leaves the error view unchanged.
            3 -> {
                binding.errorView.showLoading(true)
            }
        }
    }

    companion object {
        fun create(fragment: BaseFragment, parent: ViewGroup): NumLotteryErrorViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.num_lottery_error_page, parent, false)
            // The fragment is stored after construction; the holder keeps it only for the retry
            // click.
            return NumLotteryErrorViewHolder(view).also { it.fragment = fragment }
        }
    }
}
