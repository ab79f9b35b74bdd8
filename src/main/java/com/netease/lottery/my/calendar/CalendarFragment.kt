/*
 * Hosts the calendar screen in a Compose container. start opens it inside
 * FragmentContainerActivity by class name. MainComposeUI hands the lazily created CalendarVM and a
 * set of navigation callbacks to CalendarCompose, and onResume asks the view model to refresh each
 * time the fragment comes back to the foreground.
 */
package com.netease.lottery.my.calendar

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.util.OpenNativeActivityUtil

class CalendarFragment : ComposeContainerFragment() {

    companion object {
        /**
         * Passes a null arguments bundle, so the screen is opened without any parameters.
         */
        fun start(context: Context?) {
            FragmentContainerActivity.startFragmentFromContext(
                context,
                CalendarFragment::class.java.name,
                null
            )
        }
    }

    /**
     * The provider is scoped to this fragment, so the same CalendarVM is kept across configuration
     * changes; lazy delays creating it until Compose or onResume first uses it.
     */
    val viewModel: CalendarVM by lazy {
        ViewModelProvider(this)[CalendarVM::class.java]
    }

    @Composable
    override fun MainComposeUI() {
        CalendarCompose(
            viewModel,
            onBackClick = {
                activity?.finish()
            },
            onMatchInfoClick = {
                CompetitionMainFragment.start(
                    activity,
                    null,
                    it,
                    0
                )
            },
            onMatchListClick = {
                OpenNativeActivityUtil.openNativeActivity(activity, 7, null)
            },
            onExpertListClick = {
                OpenNativeActivityUtil.openNativeActivity(activity, 2005, null)
            },
            onExpertInfoClick = {
                if (it.roomStatus != 2) {
                    // Any roomStatus other than 2 opens the expert profile with userId and
                    // accountType; only status 2 goes to LiveFragment, keyed by liveRoom.threadId.
                    ExpInfoProfileFragment.start(
                        activity,
                        null,
                        it.userId,
                        accountType = it.accountType
                    )
                } else {
                    LiveFragment.start(
                        activity,
                        it.liveRoom.threadId
                    )
                }
            },
            onNativeJumpClick = { msgLink: String, type: Int ->
                OpenNativeActivityUtil.openNativeActivity(activity, type, msgLink)
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so data is reloaded after returning from any
        // screen these callbacks open.
        viewModel.refresh()
    }
}
