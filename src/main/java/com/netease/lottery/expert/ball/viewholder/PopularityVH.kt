/*
 * Binds one ExpertAllInfo row of a ranked expert list: avatar with rank decoration, labels, trend
 * animation, league tags and a follow button, and handles its taps. bindData stores the model in
 * expertInfo, and every click handler reads that field at tap time, so taps before the first bind
 * do nothing. A follow-button tap goes through toggleFollow. If the user is logged out, the holder
 * opens login, registers itself on EventBus and remembers followUserId. The later LoginEvent
 * unregisters it and retries the follow if the same expert is still bound.
 */
package com.netease.lottery.expert.ball.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemLayoutPopularityBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * categoryType is fixed per holder; only the value 2 changes behaviour, hiding the league section
 * in bindData.
 */
class PopularityVH(
    view: View,
    private val mFragment: BaseFragment,
    private val categoryType: Int
) : BaseViewHolder<BaseListModel>(view) {
    companion object{
        /**
         * The item is inflated with attachToRoot false, because the RecyclerView attaches the
         * returned holder's view itself.
         */
        fun create(
            parent: ViewGroup,
            mFragment: BaseFragment,
            categoryType: Int
        ): PopularityVH {
            return PopularityVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_layout_popularity, parent, false),
                mFragment,
                categoryType
            )
        }
    }

        /**
         * Binds the already-inflated itemView rather than inflating again; the first access
         * happens in init while the listeners are set.
         */
        private val binding: ItemLayoutPopularityBinding by lazy {
            ItemLayoutPopularityBinding.bind(
                view
            )
        }

        /**
         * Null until bindData receives an ExpertAllInfo. Models of other types leave the previous
         * value, and with it the previous content, in place.
         */
        private var expertInfo: ExpertAllInfo? = null

        /**
         * Id of the expert whose follow was attempted while logged out; onLoginEvent compares it
         * with the bound expert before retrying. It starts at 0 and is only overwritten, never
         * cleared.
         */
        private var followUserId = 0L

        /**
         * Listeners are set once per holder, but each handler reads expertInfo when tapped, so
         * they act on whatever model is bound after recycling.
         */
        init {
            itemView.setOnClickListener { onItemClick(it)}
            binding.followText.setOnClickListener{onColumnClick(it)}
            binding.otherSchemeText.setOnClickListener{onFollowClick(it)}
        }

        private fun onItemClick(view : View) {
            GalaxyTracker.track("Follow", "关注-专家")
            // If no model is bound or its userId is null, only the tracking call runs.
            expertInfo?.userId?.toLong()?.let {
                ExpertEventReporter.openExpertDetailFromList(
                    "popularity",
                    it
                )
                ExpInfoProfileFragment.launch(
                    mFragment.activity,
                    mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                    it,
                    accountType = expertInfo?.accountType
                )
            }
        }

        private fun onColumnClick(view: View) {
            GalaxyTracker.track("Column", null)
            toggleFollow()
        }
        /**
         * Opens the same profile as onItemClick, but passes the tapped view's context and
         * scrollToPosition = 1.
         */
        private fun onFollowClick(view: View) {
            GalaxyTracker.track("Follow", "关注-专家")
            expertInfo?.userId?.toLong()?.let {
                ExpertEventReporter.openExpertDetailFromList(
                    "popularity",
                    it
                )
                ExpInfoProfileFragment.launch(
                    view.context,
                    mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                    it,
                    scrollToPosition = 1,
                    accountType = expertInfo?.accountType
                )
            }
        }

        /**
         * 创建联赛文本视图
         */
        private fun createLeagueTextView(parent: ViewGroup, str: String?): TextView {
            return (LayoutInflater.from(this@PopularityVH.context)
                .inflate(R.layout.expert_league_tv, parent, false) as TextView).apply {
                text = str
            }
        }

        /**
         * The logged-out branch returns before any follow request. Logged in, the button is
         * disabled and FollowManager.follow receives the current hasFollowed so it can decide the
         * direction.
         */
        private fun toggleFollow() {
            expertInfo?.let {
                if (!UserUtil.isLogin()) {
                    ExpertEventReporter.clickLoginExpert()
                    LoginActivity.launch(
                        mFragment.activity,
                        mFragment.pageInfo.createLinkInfo("", "4")
                    )
                    // greenrobot EventBus throws if a subscriber registers twice, and repeated
                    // logged-out taps would otherwise do that.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this)
                    }
                    it.userId?.let { userId ->
                        followUserId = userId.toLong()
                    }
                    LogUtil.log("followRequest11", "followRequest: " + followUserId)
                    return
                }
                // Stays disabled until updateFollowButton runs, either from refreshFollowStatus in
                // the listener or from the next bindData.
                binding.followText.isEnabled = false
                // Reports the intended action: hasFollowed true sends false (unfollow), while
                // false or null sends true.
                it.hasFollowed.let { it1 -> ExpertEventReporter.toggleFollowExpertCard(it1 != true, it?.userId) }
                FollowManager.follow(
                    mFragment.activity,
                    it.hasFollowed,
                    it.userId,
                    object : FollowManager.FollowListener {
                        override fun onFollowEvent(event: FollowEvent) {
                            // Only events for an expert whose id equals this model's userId are
                            // handled; other follow events reaching the listener are ignored.
                            if (event.type == "expert" && event.id == it.userId?.toLong()) {
                                // Identity check against the captured model. If the holder was
                                // rebound while the request was pending, only the old model's flag
                                // is updated, so the row shows the right state when that model is
                                // bound again, and the new row is left untouched.
                                if (expertInfo === it) {
                                    refreshFollowStatus(event.hasFollow)
                                } else {
                                    it.hasFollowed = event.hasFollow
                                }
                            }
                        }
                    })
                // Reads hasFollowed as it stands when FollowManager.follow returns, so it reflects
                // the listener's update only if that has already run.
                if (it?.hasFollowed == true) {
                    GalaxyTracker.track("Follow", "专家-已关注")
                } else {
                    GalaxyTracker.track("Follow", "专家-关注")
                }
            }

        }

        private fun refreshFollowStatus(hasFollowed: Boolean) {
            LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $hasFollowed")
            expertInfo?.hasFollowed = hasFollowed
            updateFollowButton(expertInfo?.hasFollowed)
        }

        /**
         * Also re-enables the button that toggleFollow disabled; null is treated as not followed.
         */
        private fun updateFollowButton(isFollow: Boolean?) {
            binding.followText.isEnabled = true
            if (isFollow == true) {
                binding.followText.setBackgroundResource(R.drawable.ic_follow_true)
            } else {
                binding.followText.setBackgroundResource(R.drawable.ic_follow_false)
            }
        }

        /**
         * removeAllViews runs in both branches, so tags from a model previously bound to this
         * recycled holder never remain.
         */
        private fun bindLeagueStats(model: ExpertAllInfo) {
            val leagueStats = model.leagueMatchStats
            if (leagueStats.isNullOrEmpty()) {
                binding.nullLeagueText.visibility = View.VISIBLE
                binding.expertLeagueLayout.removeAllViews()
                binding.expertLeagueLayout.visibility = View.GONE
            } else {
                binding.expertLeagueLayout.removeAllViews()
                for (leagueMatchStatsModel in leagueStats) {
                    binding.expertLeagueLayout.addView(
                        createLeagueTextView(
                            binding.expertLeagueLayout,
                            leagueMatchStatsModel?.leagueMatchName
                        )
                    )
                }
                binding.expertLeagueLayout.visibility = View.VISIBLE
                binding.nullLeagueText.visibility = View.GONE
            }
        }

        /**
         * Unregisters first, so one login event ends the registration whatever its outcome. For
         * example, a logged-out tap on expert 42 sets followUserId to 42; if the row has meanwhile
         * been rebound to expert 7, no retry happens.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onLoginEvent(event: LoginEvent) {
            EventBus.getDefault().unregister(this)
            if (event.isLogin == true) {
                expertInfo?.let {
                    if (followUserId == it.userId?.toLong()) {
                        LogUtil.log("followRequest22", "followRequest: $followUserId")
                        toggleFollow()
                    }
                }

            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(model: BaseListModel) {
            // Other list model types are ignored, and the holder keeps whatever it showed before.
            if (model !is ExpertAllInfo) {
                return
            }
            expertInfo = model
            // 设置排名相关信息
            when (expertInfo?.position) {
                // Positions 0, 1 and 2 get a crown image and a 2dp border in their own colour; any
                // other position clears the crown with resource 0 and gets a grey border.
                0 -> {
                    binding.avatarBackIcon.setImageResource(R.mipmap.ic_crown_gold)
                    binding.avatar.setBorderColor(Color.parseColor("#FFDA6E"))
                    binding.avatar.setBorderWidth(dpToPxInt(2))
                }

                1 -> {
                    binding.avatarBackIcon.setImageResource(R.mipmap.ic_crown_silver)
                    binding.avatar.setBorderColor(Color.parseColor("#D3DAF3"))
                    binding.avatar.setBorderWidth(dpToPxInt(2))
                }

                2 -> {
                    binding.avatarBackIcon.setImageResource(R.mipmap.ic_crown_copper)
                    binding.avatar.setBorderColor(Color.parseColor("#E4D4A0"))
                    binding.avatar.setBorderWidth(dpToPxInt(2))
                }

                else -> {
                    binding.avatarBackIcon.setImageResource(0)
                    binding.avatar.setBorderColor(Color.parseColor("#E9E9E9"))
                }
            }
            // 基础信息绑定
            GlideUtil.loadImage(
                context,
                expertInfo?.avatar,
                binding.avatar,
                R.mipmap.default_avatar_174
            )

            binding.nickname.text = expertInfo?.nickname ?: ""
            binding.sloganText.text = expertInfo?.slogan ?: ""
            // 标签显示
            binding.packServiceIcon.visibility =
                if (expertInfo?.packService == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.voteIcon.visibility =
                if (expertInfo?.voteLabel == true) View.VISIBLE else View.GONE
            // A positive trustLabel shows the layout with text such as "3月" for 3, and hides
            // voteIcon even when voteLabel set it visible.
            val trustLabel = expertInfo?.trustLabel ?: 0
            if (trustLabel > 0) {
                binding.voteLayout.visibility = View.VISIBLE
                binding.returningCustomerText.text = "$trustLabel" + "月"
                binding.voteIcon.visibility = View.GONE
            } else {
                binding.voteLayout.visibility = View.GONE

            }
            // The trend value selects the animation asset, e.g. trend 1 loads
            // "lottie/lottie_trend_1.json".
            if (expertInfo?.trend != 0) {
                binding.expTrendGif.visibility = View.VISIBLE
                binding.expTrendGif.setAnimation("lottie/lottie_trend_" + expertInfo?.trend + ".json")
                binding.expTrendGif.playAnimation()
            } else {
                binding.expTrendGif.visibility = View.GONE
            }
            // 数据统计绑定
            binding.popularityText.text = expertInfo?.popularity ?: ""
            // 比率标签和连红
            if (!TextUtils.isEmpty(expertInfo?.bAllRate)) {
                binding.labelText1.visibility = View.VISIBLE
                binding.labelText1.text = expertInfo?.bAllRate ?: ""
            } else {
                binding.labelText1.visibility = View.GONE
            }
            // Shown only for maxWin of 2 or more, e.g. 5 gives "5连红"; a null maxWin counts as 0.
            if ((expertInfo?.maxWin ?: 0) >= 2) {
                binding.labelText2.visibility = View.VISIBLE
                binding.labelText2.text = "${expertInfo?.maxWin}连红"
            } else {
                binding.labelText2.visibility = View.GONE
            }
            // 新增粉丝
            binding.newlyFollowerNumText.text = "新增粉丝 : ${expertInfo?.newlyFollowerNum}"

            // For categoryType 2 the whole league block is hidden; otherwise bindLeagueStats
            // chooses between the tag list and the empty text.
            if (categoryType == 2) {
                binding.expBallLeagueLayout.visibility = View.GONE
            } else {
                expertInfo?.let { bindLeagueStats(it) }
            }

            // Resets the follow button for the newly bound model and re-enables it, even if a
            // follow request for a previous model is still pending.
            updateFollowButton(expertInfo?.hasFollowed)

            // Visibility depends only on null: an empty threadDescribe still shows the view, with
            // blank text.
            binding.otherSchemeText.visibility = if (expertInfo?.threadDescribe == null) {
                View.GONE
            }else{
                View.VISIBLE
            }

            binding.otherSchemeText.text = expertInfo?.threadDescribe
        }

    }
