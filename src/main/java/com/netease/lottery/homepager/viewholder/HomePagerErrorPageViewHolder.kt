/*
 * Shows the home list's status row. bindData reads the numeric errorStatus of an ErrorStatusModel
 * and turns the networkView into an error panel or a loading view, or hides it. Each error panel
 * gets one of the private click handlers by method reference, so taps go back into the owning
 * HomePagerFragment to refresh, reset its filter or start login. The last bound model is kept in a
 * field, and the view binding is created lazily from itemView the first time it is used.
 */
package com.netease.lottery.homepager.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.MacauStarErrorPageBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.HomePagerFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * Home Pager错误页面ViewHolder
 *
 */
class HomePagerErrorPageViewHolder(private val mFragment: HomePagerFragment, view: View?) :
    BaseViewHolder<BaseListModel>(view) {

    /**
     * Bound from itemView on first access in bindData and reused on every later bind of this
     * holder.
     */
    private val binding by lazy { MacauStarErrorPageBinding.bind(itemView) }
    private var errorStatusModel: ErrorStatusModel? = null

    override fun bindData(m: BaseListModel) {
        // Other list models are ignored and leave the panel as it was last set up.
        if (m !is ErrorStatusModel) {
            return
        }
        errorStatusModel = m

        // 根据错误状态显示不同的错误页
        when (errorStatusModel?.errorStatus) {
            // Status 1 shows the no-data panel, and its button reloads the current filter through
            // onRetryClick.
            1 -> {
                binding.networkView.setErrorContent(
                    0,
                    R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, ::onRetryClick
                )
                binding.networkView.showErrorView(true)
            }

            // Status 2 uses the same text and images but a different first argument, and its
            // handler switches the list back to all.
            2 -> {
                binding.networkView.setErrorContent(
                    1,
                    R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null, ::onBrowseClick
                )
                binding.networkView.showErrorView(true)
            }

            // Status 3 shows the loading view instead of an error panel.
            3 -> {
                binding.networkView.showLoadingView(true)
            }

            4 -> {
                // Status 4 collapses the panel with GONE instead of showing content.
                binding.networkView.visibility = View.GONE
            }

            // Status 6 adds a login button label, and tapping it goes to onLoginClick.
            6 -> {
                binding.networkView.setErrorContent(
                    1,
                    R.mipmap.network_error, R.mipmap.no_data, "点击登录查看关注专家的方案", "点击登录", ::onLoginClick
                )
                binding.networkView.showErrorView(true)
            }

            // Status 7 says no experts are followed and offers the same reset to all as status 2.
            7 -> {
                binding.networkView.setErrorContent(
                    1,
                    R.mipmap.network_error, R.mipmap.no_data, "您还未关注专家", null, ::onFollowExpertClick
                )
                binding.networkView.showErrorView(true)
            }

            else -> {}
        }
    }

    private fun onRetryClick(view: View) {
        // The refresh event goes out before the reload, tagged error_click as its source.
        mFragment.getListHelper()?.sendRefreshEvent(true, false, "error_click")
        HomeEventTracker.clickRetryHome()
        mFragment.reloadCurrentFilter()
    }

    private fun onBrowseClick(view: View) {
        mFragment.getListHelper()?.sendRefreshEvent(true, false, "error_click")
        mFragment.resetToAll()

    }

    private fun onLoginClick(view: View) {
        HomeEventTracker.clickLoginFollowedExpert()
        // The link info passed to login comes from the fragment's page info. The fragment is then
        // flagged through setRefreshFollowOnLogin.
        LoginActivity.start(mFragment.activity, mFragment.pageInfo.createLinkInfo())
        mFragment.setRefreshFollowOnLogin()
    }

    private fun onFollowExpertClick(view: View) {
        mFragment.getListHelper()?.sendRefreshEvent(true, false, "error_click")
        mFragment.resetToAll()
    }

    companion object Factory {
        fun createViewHolder(
            fragment: HomePagerFragment,
            parent: ViewGroup
        ): BaseViewHolder<BaseListModel> {
            // The view is inflated without attaching it to parent, because the RecyclerView
            // attaches it.
            val view = LayoutInflater.from(fragment.activity)
                .inflate(R.layout.macau_star_error_page, parent, false)
            return HomePagerErrorPageViewHolder(fragment, view)
        }
    }
}
