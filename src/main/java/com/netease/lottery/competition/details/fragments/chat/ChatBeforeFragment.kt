/*
 * Shows the pre-chat panel for one match: a caption, a follow button and a follower count, all
 * read from the activity-scoped CompetitionMainVM shared with the other chat fragments. Tapping
 * the button either opens login or calls FollowHelper.follow. The button then stays disabled until
 * updateFollowState runs again. The fragment registers with EventBus in onCreate and unregisters
 * in onDestroy. A LoginEvent reloads the view model, and a FollowMatchEvent edits the shared model
 * in place and re-renders the button. The binding must exist before any method that touches the
 * views runs.
 */
package com.netease.lottery.competition.details.fragments.chat

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.CompetitionMainVMFactory
import com.netease.lottery.databinding.ChatBeforeFragmentBinding
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import follow.FollowHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.tracking.MatchEventTracker

@StabilityInferred(parameters = 0)
class ChatBeforeFragment : LazyLoadBaseFragment() {

    /**
     * Falls back to 0 when the fragment has no arguments; the value only feeds the view model
     * factory.
     */
    private val matchId by lazy { arguments?.getLong("match_id", 0) ?: 0 }

    /**
     * Scoped to the activity, so sibling fragments using the same provider get this same instance;
     * the factory is used only when none exists yet.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(
            getFragmentActivity(),
            CompetitionMainVMFactory(matchId)
        )[CompetitionMainVM::class.java]
    }

    /**
     * Assigned in onCreateView; any read before that throws.
     */
    private lateinit var binding: ChatBeforeFragmentBinding

    private fun setupViews() {
        // Read once from the current value and not observed, so later caption changes are not
        // shown.
        binding.tvCaption.text = mainViewModel.competitionLiveData.value?.chatCaption ?: ""

        // When no model is loaded yet, the button keeps its layout defaults.
        mainViewModel.competitionLiveData.value?.let { data ->
            updateFollowState(data)
        }

        binding.tvFollow.setOnClickListener {
            // Logged-out users go to login instead, and no follow request is made.
            if (!UserUtil.isLogin()) {
                MatchEventTracker.trackClickLoginChat()
                LoginActivity.LAUNCHER.start(
                    activity,
                    pageInfo.createLinkInfo("头图", "5")
                )
            } else {
                // Sends the current flag and match id; the button is re-enabled only when
                // updateFollowState runs again, e.g. from updateFollow.
                FollowHelper.follow(
                    activity,
                    mainViewModel.competitionLiveData.value?.hasFollowed,
                    mainViewModel.competitionLiveData.value?.matchInfoId
                )
                // Blocks repeated taps while the request is pending.
                binding.tvFollow.isEnabled = false
                // The label depends on the state before the toggle: a followed match logs the
                // unfollow label.
                GalaxyTracker.logEvent(
                    "MatchDetailV2",
                    if (mainViewModel.competitionLiveData.value?.hasFollowed == true) "取消关注比赛" else "关注比赛"
                )

                // Reports the intended new state; a null flag counts as not followed, so true is
                // reported.
                MatchEventTracker.trackToggleFollowChat(
                    !(mainViewModel.competitionLiveData.value?.hasFollowed ?: false),
                    mainViewModel.competitionLiveData.value?.matchInfoId
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFollowState(data: CompetitionModel?) {
        // A null model leaves the button untouched, including a disabled state.
        data ?: return
        binding.tvFollow.isEnabled = true
        if (data.hasFollowed) {
            binding.tvFollow.text = "已关注"
            binding.tvFollow.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.text4
                )
            )
            binding.tvFollow.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey2
                )
            )
        } else {
            binding.tvFollow.text = "立即关注"
            binding.tvFollow.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.text5
                )
            )
            binding.tvFollow.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.red1
                )
            )
        }
        // With follower 12, the label shows the count 12.
        binding.tvFollowerNum.text = "已有${data.follower}人关注"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and not in view callbacks, so events still arrive while the view is
        // recreated.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatBeforeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // Reloads match data after login; the shown follow state is not re-rendered here.
        mainViewModel.refresh(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // Picks the entry for this match's matchInfoId; with no match or no loaded model it
        // returns, so events for other matches are ignored.
        val followMatchItem = event.followMatchList.find { item ->
            mainViewModel.competitionLiveData.value?.let {
                item.matchId == it.matchInfoId
            } ?: false
        } ?: return

        // Only a successful request changes the model; a failed one still reaches
        // updateFollowState below, which re-enables the button.
        if (event.isRequestSuccess) {
            // Mutates the shared model without posting a new LiveData value, so observers are not
            // notified.
            mainViewModel.competitionLiveData.value?.hasFollowed = followMatchItem.hasFollow
            mainViewModel.competitionLiveData.value?.let { data ->
                if (followMatchItem.hasFollow) {
                    data.follower += 1
                } else {
                    data.follower -= 1
                    // Clamps the count: unfollowing at 0 gives -1, which is reset to 0.
                    if (data.follower <= 0) {
                        data.follower = 0
                    }
                }
            }
        }

        // Runs for both success and failure.
        updateFollowState(
            mainViewModel.competitionLiveData.value
        )
    }

}
