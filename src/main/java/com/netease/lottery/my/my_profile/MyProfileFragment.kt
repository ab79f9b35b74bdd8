/*
 * Hosts the Compose profile screen for the user id passed in its arguments, and reloads that
 * profile from the view model on every resume. The UI receives three things: whether the shown id
 * matches the logged-in user, the view model's state, and a ClickEvents instance. ClickEvents
 * turns UI actions into tracking calls followed by navigation or view-model loads. start launches
 * the screen inside FragmentContainerActivity, and the id it puts in the Bundle is the one userId
 * later reads.
 */
package com.netease.lottery.my.my_profile

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.community.CommunityTracker
import com.netease.lottery.community.details.CommunityDetailsFragment
import com.netease.lottery.community.details.FollowCommunityUserManager
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.my.setting.PersonalSettingActivity
import com.netease.lottery.util.UserUtil

class MyProfileFragment : ComposeContainerFragment() {
    /**
     * Reads the "userId" argument on first access and falls back to an empty string if the
     * argument is absent.
     */
    val userId by lazy {
        arguments?.getString("userId") ?: ""
    }

    /**
     * Created on first access through MyProfileVMFactory, which is given the userId.
     */
    val viewModel by lazy {
        ViewModelProvider(this, MyProfileVMFactory(userId)).get(
            MyProfileVM::class.java
        )
    }

    @Composable
    override fun MainComposeUI() {
        // isUserSelf compares the ids as strings. With no logged-in user, the right side is the
        // string "null", so any real id gives false.
        MyProfileCompose(
            userId == UserManager.getUser()?.userId.toString(), viewModel.state, ClickEvents()
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, including when the user returns from pages this
        // fragment opened.
        viewModel.loadProfile(userId)
    }

    /**
     * An inner class, so each handler can reach the fragment's viewModel, userId, activity and
     * lifecycleScope.
     */
    inner class ClickEvents {
        fun finishActivity() {
            activity?.finish()
        }

        fun openSettings() {
            CommunityTracker.clickPersonalSetting()
            PersonalSettingActivity.start(requireContext(), pageInfo.createLinkInfo())
        }

        fun reloadProfile() {
            viewModel.loadProfile(userId)
        }

        fun openRewardPage() {
            CommunityTracker.openProfileRewardList(userId)
            DefaultWebFragment.start(
                context,
                null,
                "${AppConfig.host}offline/communityprofile.html?type=reward&from=person&id=$userId"
            )
        }

        fun refreshTopics() {
            // The tracker receives the current comment count, then more comments load; unlike
            // loadTopics, loadComments takes no userId.
            CommunityTracker.loadMoreReplies(viewModel.state.commentList.size)
            viewModel.loadComments()
        }

        fun loadMoreTopics() {
            CommunityTracker.loadMoreProfileThreads(viewModel.state.topicList.size)
            // The tracker receives how many topics are already loaded, then the next topics for
            // this user load.
            viewModel.loadTopics(userId)
        }

        fun openFollowPage() {
            CommunityTracker.openFollowList()
            DefaultWebFragment.start(
                context,
                null,
                "${AppConfig.host}offline/communityprofile.html?type=follow"
            )
        }

        fun openFansPage() {
            CommunityTracker.openFansList()
            DefaultWebFragment.start(
                context,
                null,
                "${AppConfig.host}offline/communityprofile.html?type=fans"
            )
        }

        fun toggleFollow(hasFollowed: Boolean) {
            // When the user is not logged in, only a tracking event is added here; follow is
            // called in both cases with the current follow state.
            if (!UserUtil.isLogin()) {
                CommunityTracker.clickLogin()
            }
            FollowCommunityUserManager.follow(context, lifecycleScope, userId, hasFollowed)
        }

        fun openReplyDetails(topicId: String?, rootId: String?, replyId: String?) {
            CommunityTracker.openReplyThread(topicId)
            CommunityDetailsFragment.launch(activity, topicId, rootId, replyId)
        }

        /**
         * Same as openReplyDetails, but launches without a reply id.
         */
        fun openTopicDetails(topicId: String?, rootId: String?) {
            CommunityTracker.openReplyThread(topicId)
            CommunityDetailsFragment.launch(activity, topicId, rootId)
        }
    }

    companion object {
        fun start(context: Context?, userId: String?) {
            // Returns without doing anything if the context is null or the id is null or empty.
            if (context == null || userId.isNullOrEmpty()) return
            val args = Bundle()
            args.putString("userId", userId)
            FragmentContainerActivity.startFragmentFromContext(
                context,
                MyProfileFragment::class.java.name,
                args
            )
        }
    }
}
