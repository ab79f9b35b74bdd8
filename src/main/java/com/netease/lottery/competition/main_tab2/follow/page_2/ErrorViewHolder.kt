/*
 * Renders the placeholder row of the follow list. A model other than ErrorStatusModel hides the
 * row. A logged-out user gets a login prompt whose click reports analytics and opens
 * LoginActivity. A logged-in user sees text chosen by the model's errorStatus. Instances come from
 * create, which inflates the row layout.
 */
package com.netease.lottery.competition.main_tab2.follow.page_2

import app.analytics.EventReporter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.CompetitionFollowErrorPageBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.tracking.MatchEventTracker

@StabilityInferred(parameters = 0)
class ErrorViewHolder(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {
    /**
     * Bound lazily on first use to the view passed in at construction.
     */
    private val binding: CompetitionFollowErrorPageBinding by lazy {
        CompetitionFollowErrorPageBinding.bind(
            itemView
        )
    }
    private var statusModel: ErrorStatusModel? = null

    override fun bindData(model: BaseListModel) {
        if (model !is ErrorStatusModel) {
            itemView.visibility = View.GONE
            return
        }
        statusModel = model
        // Login is checked before errorStatus, so a logged-out user sees the login prompt whatever
        // the status is.
        if (!UserUtil.isLoggedIn()) {
            binding.networkErrorView.showStatus(
                1,
                0,
                0,
                itemView.resources.getString(R.string.login),
                itemView.resources.getString(R.string.login_click)
            ) {
                // The click records the entry and tracking events before starting LoginActivity
                // with link info built from the fragment's page.
                EventReporter.sendEntryEvent(
                    mFragment.pageInfo,
                    "登录",
                    "内容列表区域"
                )
                MatchEventTracker.trackClickLoginCompetition()
                LoginActivity.LAUNCHER.start(
                    mFragment.activity,
                    mFragment.pageInfo.createLinkInfo(
                        "内容列表区域",
                        "10"
                    )
                )
            }
        } else {
            // STATUS_NO_DATA, which the loader sets when there are no follows but there is a hot
            // list, shows a fixed message; STATUS_FILTER_NO_DATA shows a resource string; any
            // other status leaves the view as it was.
            if (statusModel?.errorStatus == ErrorStatusModel.STATUS_NO_DATA) {
                binding.networkErrorView.showStatus(
                    1,
                    0,
                    0,
                    "您还没有关注赛事",
                    null,
                    null
                )
            } else if (statusModel?.errorStatus == ErrorStatusModel.STATUS_FILTER_NO_DATA) {
                binding.networkErrorView.showStatus(
                    1,
                    0,
                    0,
                    itemView.resources.getString(R.string.competition_filter_no_data),
                    null,
                    null
                )
            }
        }
    }

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): ErrorViewHolder {
            // Passing the parent supplies layout params, and attachToRoot stays false because the
            // RecyclerView attaches the row itself.
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.competition_follow_error_page, parent, false)
            return ErrorViewHolder(v, mFragment)
        }
    }
}
