/*
 * Shows a status view inside a list row, driven by an ErrorStatusModel: a network-error or no-data
 * page with a retry action, a loading indicator, or nothing at all. Both retry actions ask the
 * owning fragment to reload through loadData(true). The view binding is created on first use and
 * then reused for each later bind of the same holder.
 */
package com.netease.lottery.sfc.anynineandwinninglottery.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.databinding.MacauStarErrorPageBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.sfc.anynineandwinninglottery.AnyNineAndSFCFragment
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class BaseErrorPageViewHolder(view: View, private val mFragment: AnyNineAndSFCFragment) : BaseViewHolder<BaseListModel>(view) {
    companion object{
        fun create(parent: ViewGroup, fragment: AnyNineAndSFCFragment) =
            BaseErrorPageViewHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.macau_star_error_page,
                    parent, false
                ), fragment)
    }
    /**
     * The lazy binding wraps the inflated itemView on first access, so the child views are looked
     * up once per holder rather than on every bind.
     */
    private val binding = lazy {
        MacauStarErrorPageBinding.bind(itemView)
    }
    private var errorModel: ErrorStatusModel? = null

    private fun getBinding() = binding.value
    private fun onErrorRetry(view: View) {
        mFragment.loadData(true)

    }

    private fun onEmptyRetry(view: View) {
        mFragment.loadData(true)
    }

    override fun bindData(m: BaseListModel) {
        // Models of any other type are ignored, so the row keeps whatever state it was last bound
        // with.
        if (m !is ErrorStatusModel) return
        errorModel = m
        when (m.errorStatus) {
            ErrorStatusModel.STATUS_NETWORK_ERROR -> {
                // The network-error page sends taps on its retry action to onErrorRetry.
                getBinding().networkView.configure(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null,
                ) { onErrorRetry(it) }
                getBinding().networkView.showStatusView(true)
            }
            ErrorStatusModel.STATUS_NO_DATA -> {
                // The no-data page uses the same images and text as the error page but routes
                // retry to onEmptyRetry.
                getBinding().networkView.configure(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null,
                ) { onEmptyRetry(it) }
                getBinding().networkView.showStatusView(true)
            }
            ErrorStatusModel.STATUS_LOADING -> {
                getBinding().networkView.showLoadingView(true)
            }

            // Any status not matched by these branches changes nothing.
            ErrorStatusModel.STATUS_NORMAL -> {
                // A normal status hides the status view entirely, so the row shows no error or
                // loading content.
                getBinding().networkView.setVisibility(View.GONE)

            }
        }
    }
}
