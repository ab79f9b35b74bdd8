/*
 * Binds the ErrorStatusModel marker row to an error view. The row shows a loading indicator, a
 * network error with a retry that asks MatchSchemeFragment to refresh, or a message that the
 * filter found no data. Rows whose model is of another type are hidden.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.match_scheme.MatchSchemeFragment
import com.netease.lottery.databinding.MatchSchemeErrorPageBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * The fragment is held only for retry, which does nothing unless it is a MatchSchemeFragment.
 */
class MatchSchemeErrorViewHolder(itemView: View, private val mFragment: BaseFragment) : BaseViewHolder<BaseListModel>(itemView) {
    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): MatchSchemeErrorViewHolder {
            return MatchSchemeErrorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.match_scheme_error_page,
                    parent,
                    false
                ), mFragment
            )
        }
    }

    private var errorStatus: ErrorStatusModel? = null

    // 使用 view binding
    private val binding: MatchSchemeErrorPageBinding by lazy { MatchSchemeErrorPageBinding.bind(itemView) }

    /**
     * 点击函数
     */
    private fun onRetryClick(_view: View) {
        (mFragment as? MatchSchemeFragment)?.requestData(true)
    }

    override fun bindData(model: BaseListModel) {
        if (model !is ErrorStatusModel) {
            // A model of any other type hides the row and binds nothing.
            itemView.visibility = View.GONE
            return
        }
        errorStatus = model
        // A status not handled below leaves the error view as it was last bound in this recycled
        // holder.
        when (errorStatus?.errorStatus) {
            // 加载中
            ErrorStatusModel.STATUS_LOADING -> binding.errorView.showLoading(true)
            // 网络错误，可点击重试
            ErrorStatusModel.STATUS_NETWORK_ERROR -> binding.errorView.showError(
                0,
                R.mipmap.network_error,
                R.mipmap.no_data,
                itemView.resources.getString(R.string.default_network_error),
                null
            ) {
                // Retry calls requestData(true), the refresh path, and is offered only for the
                // network error; the no-data case gets no click handler.
                onRetryClick(it)
            }
            // 无数据
            ErrorStatusModel.STATUS_FILTER_NO_DATA -> binding.errorView.showError(
                1,
                R.mipmap.network_error,
                R.mipmap.no_data,
                itemView.resources.getString(R.string.competition_filter_no_data),
                null,
                null
            )
        }
    }
}
