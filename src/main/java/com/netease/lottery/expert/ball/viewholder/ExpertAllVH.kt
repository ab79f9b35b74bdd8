/*
 * A RecyclerView row that shows one expert from an ExpertAllInfo model and lets the user open that
 * expert's profile or toggle following them. bindData stores the model in expertInfo and fills the
 * views from it, and both click handlers read that stored model. A follow attempt while logged out
 * opens login, saves the expert id in pendingUserId and subscribes the holder to EventBus, so
 * onLoginEvent can retry the follow once login succeeds. The follow callback checks whether the
 * holder still shows the same model before it touches the button.
 */
package com.netease.lottery.expert.ball.viewholder

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemExpBallBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.search.ExpertSearchTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A categoryType of 2 hides the league section and is passed as the basketball flag to search
 * tracking. An entryCategory of "search" adds ExpertSearchTracker calls on top of
 * ExpertEventReporter.
 */
class ExpertAllVH(
    view: View,
    private val mFragment: BaseFragment,
    private val categoryType: Int,
    private val entryCategory: String,
) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        /**
         * Inflates item_exp_ball without attaching it, so the RecyclerView attaches it.
         * entryCategory defaults to "all".
         */
        fun create(
            parent: ViewGroup,
            mFragment: BaseFragment,
            categoryType: Int,
            entryCategory: String = "all",
        ): ExpertAllVH {
            return ExpertAllVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_exp_ball, parent, false), mFragment, categoryType, entryCategory
            )
        }
    }

    /**
     * Set by each bindData call that receives an ExpertAllInfo. The click handlers and the follow
     * callback use it as the model now on screen.
     */
    private var expertInfo: ExpertAllInfo? = null
    /**
     * Expert id saved when a follow needs login first. It stays 0 until then, is never reset, and
     * keeps its old value when the model's userId is null.
     */
    private var pendingUserId: Long = 0
    private val binding: ItemExpBallBinding by lazy {
        ItemExpBallBinding.bind(view)
    }

    /**
     * Row tap handler that opens the expert's profile page. Any eStatus other than 1, including
     * null, opens it, while eStatus 1 shows a toast instead.
     */
    private fun onFollowClick(view: View) {
        GalaxyTracker.logEvent("Follow", "关注-专家")
        expertInfo?.let { info ->
            if (info.eStatus == null || info.eStatus != 1) {
                ExpertEventReporter.openExpertDetailFromList(entryCategory, info.userId)
                if (entryCategory == "search") {
                    ExpertSearchTracker.trackOpenExpertDetail(
                        isBasketball = categoryType == 2,
                        nickname = info.nickname,
                        userId = info.userId,
                    )
                }
                // A null userId is passed as 0.
                ExpInfoProfileFragment.start(mFragment.activity,mFragment.pageInfo.createLinkInfo("内容列表区域",""),  info.userId ?: 0, accountType = info.accountType)
            } else {
                ToastHelper.showToast("该专家已下线")
            }
        }
    }

    /**
     * Follow button handler. It uses the same eStatus rule as the row tap: it starts
     * requestFollow, or shows a toast for eStatus 1.
     */
    private fun onColumnClick(view: View) {
        GalaxyTracker.logEvent("Column", null)
        expertInfo?.let { info ->
            if (info.eStatus == null || info.eStatus != 1) {
                requestFollow()
            } else {
                ToastHelper.showToast("该专家已下线")
            }
        }
    }

    /**
     * Inflates a league chip from expert_league_tv, using the parent only for layout params. The
     * caller adds the chip.
     */
    private fun createLeagueTextView(parent: ViewGroup, str: String?): TextView {
        val v = LayoutInflater.from(context).inflate(R.layout.expert_league_tv, parent, false)
        return (v as TextView).apply {
            text = str
        }
    }

    /**
     * Toggles follow for the current model. When logged out, it launches login, registers for
     * LoginEvent and returns without following. When logged in, it disables the follow button
     * until updateFollowButton re-enables it, then passes the current hasFollowed to
     * FollowManager, which reports the result through the listener.
     */
    private fun requestFollow() {
        expertInfo?.let { info ->
            // 未登录时先登录，登录成功后继续关注
            if (!UserUtil.isLogin()) {
                ExpertEventReporter.clickLoginExpert()
                if (entryCategory == "search") {
                    ExpertSearchTracker.trackLoginClick()
                }
                LoginActivity.LAUNCHER.start(
                    mFragment.activity,
                    mFragment.pageInfo.createLinkInfo("", "4")
                )
                // EventBus rejects a second registration of the same subscriber, so repeated taps
                // before login finishes must not register again.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                info.userId?.let {
                    pendingUserId = it
                }
                LogUtil.log("followRequest11", "followRequest: $pendingUserId")
                return
            }
            binding.followText.isEnabled = false
            val expUserId = info.userId
            // The target state is the inverse of the current one, with null counted as not
            // followed: null or false gives true, and true gives false.
            val newHasFollow = info.hasFollowed != true
            ExpertEventReporter.toggleFollowExpertCard(
                follow = newHasFollow,
                expertId = expUserId,
            )
            FollowManager.follow(
                mFragment.activity,
                info.hasFollowed,
                info.userId, object : FollowManager.FollowListener {
                    // Checks both the event type and the expert id so that only this expert's
                    // result is applied.
                    override fun onFollowEvent(event: FollowEvent) {
                        if (event.type == "expert") {
                            if (event.id == info.userId) {
                                if (entryCategory == "search") {
                                    ExpertSearchTracker.trackToggleFollow(
                                        follow = event.hasFollow,
                                        userId = info.userId,
                                    )
                                }
                                // The holder may have been rebound to another expert while the
                                // request ran. In that case only the captured model is updated,
                                // and a later bindData of that model shows the new state.
                                if (expertInfo === info) {
                                    updateFollowStatus(event.hasFollow)
                                } else {
                                    info.hasFollowed = event.hasFollow
                                }
                            }
                        }
                    }
                }
            )
            // Branches on hasFollowed as read right after FollowManager.follow returns.
            if (info.hasFollowed == true) {
                GalaxyTracker.logEvent("Follow", "专家-已关注")
            } else {
                GalaxyTracker.logEvent("Follow", "专家-关注")
            }

        }
    }

    /**
     * Writes the result into the bound model so a later rebind shows it, then redraws the button,
     * which also re-enables it.
     */
    private fun updateFollowStatus(hasFollow: Boolean) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $hasFollow")
        expertInfo?.hasFollowed = hasFollow
        updateFollowButton(expertInfo?.hasFollowed)
    }

    /**
     * Always re-enables the button, so each bind clears a disabled state left on a recycled holder
     * by an unfinished request.
     */
    private fun updateFollowButton(hasFollow: Boolean?) {
        binding.followText.isEnabled = true
        if (hasFollow == true) {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    /**
     * A null or empty stats list shows the placeholder text and hides the chip row. Otherwise the
     * row gets one chip per entry.
     */
    private fun bindLeagueStats(model: ExpertAllInfo) {
        if (model.leagueMatchStats.isNullOrEmpty()) {
            binding.nullLeagueText.visibility = View.VISIBLE
            binding.expertLeagueLayout.removeAllViews()
            binding.expertLeagueLayout.visibility = View.GONE
        } else {
            // Chips are cleared first because a recycled holder still holds the previous expert's
            // chips.
            binding.expertLeagueLayout.removeAllViews()
            // A null entry still adds a chip, with null text.
            model.leagueMatchStats?.forEach { stats ->
                binding.expertLeagueLayout.addView(
                    createLeagueTextView(
                        binding.expertLeagueLayout,
                        stats?.leagueMatchName
                    )
                )
            }
            binding.expertLeagueLayout.visibility = View.VISIBLE
            binding.nullLeagueText.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread because the retry touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Unregisters on any LoginEvent, successful or not, so another logged-out tap is needed to
        // subscribe again.
        EventBus.getDefault().unregister(this)
        if (event.isLogin == true) {
            expertInfo?.let {
                // Retries only if the holder still shows the expert that asked for login. For
                // example, with pendingUserId 42 and a rebound model whose userId is 57, the
                // follow is dropped.
                if (pendingUserId == it.userId) {
                    LogUtil.log("followRequest22", "followRequest: $pendingUserId")
                    requestFollow()
                }
            }
        }
    }

    /**
     * Fills the row from an ExpertAllInfo and ignores other models. Most views are set in both
     * branches of each condition because holders are reused across experts.
     */
    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel) {
        if (model !is ExpertAllInfo) {
            return
        }
        expertInfo = model
        expertInfo?.apply {
            GlideUtil.loadImageWithPlaceholder(
                binding.avatar.context,
                avatar,
                binding.avatar,
                R.mipmap.default_avatar_150
            )
            binding.expName.text = Html.fromHtml(nickname)
            binding.packServiceIcon.visibility = if (packService == 1) View.VISIBLE else View.GONE
            binding.voteIcon.visibility = if (true == voteLabel) View.VISIBLE else View.GONE
            // A null or non-positive trustLabel becomes 0. A positive value shows voteLayout with
            // that number plus "月" (3 gives "3月") and hides voteIcon even when voteLabel is true.
            val returningCustomerTrustLabel = trustLabel?.takeIf { it > 0 } ?: 0
            if (returningCustomerTrustLabel > 0) {
                binding.voteLayout.visibility = View.VISIBLE
                binding.returningCustomerText.text = "${returningCustomerTrustLabel}月"
                binding.voteIcon.visibility = View.GONE
            } else {
                binding.voteLayout.visibility = View.GONE
            }
            binding.expLabel.text = slogan
            // eStatus 1 grays the name, odds and league texts with _999999. Any other value
            // restores text1 and text2.
            if (eStatus == 1) {
                binding.expName.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color._999999
                    )
                )
                binding.avgOddsText.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color._999999
                    )
                )
                binding.goodAtLeagueText.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color._999999
                    )
                )
                binding.nullLeagueText.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color._999999
                    )
                )
            } else {
                binding.expName.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color.text1
                    )
                )
                binding.avgOddsText.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color.text2
                    )
                )
                binding.goodAtLeagueText.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color.text2
                    )
                )
                binding.nullLeagueText.setTextColor(
                    ContextCompat.getColor(
                        binding.expName.context,
                        R.color.text2
                    )
                )
            }
            // expLabel gets _FF65AFFF only when eType is 1 and eStatus is 0. Every other
            // combination uses text4.
            if (eType == 1) {
                if (eStatus == 0) {
                    binding.expLabel.setTextColor(ContextCompat.getColor(binding.expName.context, R.color._FF65AFFF))
                } else {
                    binding.expLabel.setTextColor(ContextCompat.getColor(binding.expName.context, R.color.text4))
                }
            } else {
                binding.expLabel.setTextColor(ContextCompat.getColor(binding.expName.context, R.color.text4))
            }

            // A non-zero trend picks a Lottie asset by number; for example, trend 2 loads
            // lottie/lottie_trend_2.json.
            if (trend != 0) {
                binding.trendGif.visibility = View.VISIBLE
                binding.trendGif.setAnimation("lottie/lottie_trend_${trend}.json")
                binding.trendGif.playAnimation()
            } else {
                binding.trendGif.visibility = View.GONE
            }
            // A null hitRate hides shotLayout.
            binding.shotLayout.visibility = View.GONE
            // hitRate is shown as a truncated percentage: 0.456 becomes 45.6 and then "45". A
            // value of 0 or below still sets the text but hides the layout.
            hitRate?.toFloat()?.let {
                binding.shotLayout.visibility = if (it > 0) View.VISIBLE else View.GONE
                binding.shotRateText.text = (it * 100).toInt().toString()
            }
            // A null avgOdds counts as 0, so null and non-positive odds both show the fallback
            // text.
            if ((avgOdds ?: 0f) > 0) {
                binding.avgOddsText.text = "平均赔率 : $avgOdds"
            } else {
                binding.avgOddsText.text = "平均赔率 : 暂无"
            }
            // categoryType is a constructor value, so a given holder takes the same branch on
            // every bind.
            if (categoryType == 2) {
                binding.leagueLayout.visibility = View.GONE
            } else {
                bindLeagueStats(this)
            }
            updateFollowButton(hasFollowed)
        }
        // Read from the model directly, outside the apply block, but it is the same object.
        if (model.isNewer == 1) {
            binding.newerIcon.visibility = View.VISIBLE
        } else {
            binding.newerIcon.visibility = View.GONE
        }
    }

    /**
     * The whole row opens the profile, and the follow button goes through onColumnClick. The first
     * binding access here binds the inflated view.
     */
    init {
        itemView.setOnClickListener(this::onFollowClick)
        binding.followText.setOnClickListener(this::onColumnClick)
    }
}
