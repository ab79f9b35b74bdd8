/*
 * Renders one row of an expert earning-rate list from an ExpertAllInfo model and handles that
 * row's follow and profile-opening actions. bindData stores the model in expertInfo, which the
 * click listeners set up in init read later, so clicks act on whatever expert the recycled holder
 * currently shows. The follow button goes through toggleFollow: a logged-in user's request is sent
 * via FollowManager and its callback updates the button. A logged-out user is sent to login, the
 * holder subscribes to EventBus, and onLoginEvent retries the follow if the holder still shows the
 * same expert. The first three positions get crown and border styling, and every other row is
 * reset to defaults.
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
import com.netease.lottery.databinding.ItemLayoutEarningrateBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

import follow.FollowManager

import app.analytics2.GalaxyTracker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EarningRateVH(view: View, private val fragment: BaseFragment) : BaseViewHolder<BaseListModel>(view) {
    /**
     * Model from the latest bindData; it stays null until the first bind, so clicks before that do
     * nothing.
     */
    private var expertInfo: ExpertAllInfo? = null

    private val bindingLazy = lazy { ItemLayoutEarningrateBinding.bind(view) }
    private val binding get() = bindingLazy.value
    /**
     * Read at construction, before any bindData changes the border, so rows recycled from a
     * top-three position can get the original width back.
     */
    private val defaultBorderWidth = binding.avatar.borderWidth

    init {
        // A tap anywhere on the row opens the expert's profile, using the fragment's activity as
        // the launch context.
        itemView.setOnClickListener {
            GalaxyTracker.logEvent("Follow", "关注-专家")
            expertInfo?.userId?.let {
                ExpertEventReporter.openExpertDetailFromList("earning_rate", it.toLong())
                ExpInfoProfileFragment.start(fragment.activity, fragment.pageInfo.createLinkInfo("内容列表区域", ""), it.toLong(), accountType = expertInfo?.accountType)
            }
        }

        binding.followText.setOnClickListener {
            GalaxyTracker.logEvent("Column", null)
            toggleFollow()
        }

        // Opens the same profile as the row click, but uses the tapped view's context and passes
        // an extra argument 1 that the row click leaves at its default.
        binding.otherSchemeText.setOnClickListener { v ->
            GalaxyTracker.logEvent("Follow", "关注-专家")
            expertInfo?.userId?.let {
                ExpertEventReporter.openExpertDetailFromList("earning_rate", it.toLong())
                ExpInfoProfileFragment.start(v.context, fragment.pageInfo.createLinkInfo("内容列表区域", ""), it.toLong(), 1, expertInfo?.accountType)
            }
        }
    }

    /**
     * The apply receiver holds the model as it was at click time, so the callback below can still
     * tell whether the holder was rebound meanwhile.
     */
    private fun toggleFollow() {
        expertInfo?.apply {
            if (!UserUtil.isLogin()) {
                ExpertEventReporter.clickLoginExpert()
                LoginActivity.start(fragment.activity, fragment.pageInfo.createLinkInfo("", "4"))
                // The isRegistered check keeps repeated taps before login from registering the
                // holder twice.
                if (!EventBus.getDefault().isRegistered(this@EarningRateVH)) {
                    EventBus.getDefault().register(this@EarningRateVH)
                }
                // remember the expert so the follow can be retried after login
                userId?.let { this@EarningRateVH.followUserId = it.toLong() }
                LogUtil.log("followRequest11", "followRequest: $followUserId")
            } else {
                // Stays disabled until updateFollowButton runs, either from the callback for this
                // holder's current model or on the next bindData.
                binding.followText.isEnabled = false
                // Reports the intended new state: a model that is not followed is reported as a
                // follow.
                ExpertEventReporter.toggleFollowExpertCard(this.hasFollowed != true, this.userId)
                // The current hasFollowed is passed, and FollowManager uses it to choose between
                // following and unfollowing.
                FollowManager.follow(fragment.activity, this.hasFollowed, this.userId, object : FollowManager.FollowListener {
                    override fun onFollowEvent(event: FollowEvent) {
                        if (event.type == "expert") {
                            val expertId = event.id;
                            if (expertId == this@apply.userId?.toLong()) {
                                // If the holder now shows another expert, only the old model's
                                // flag is updated so it displays correctly when rebound, and this
                                // row's button is left alone.
                                if (this@EarningRateVH.expertInfo === this@apply) {
                                    this@EarningRateVH.updateFollowStatus(event.hasFollow)
                                } else {
                                    this@apply.hasFollowed = event.hasFollow
                                }
                            }
                        }
                    }
                })
                // The event name depends on hasFollowed as read at this point.
                if (this@apply.hasFollowed == true) {
                    GalaxyTracker.logEvent("Follow", "专家-已关注")
                } else {
                    GalaxyTracker.logEvent("Follow", "专家-关注")
                }
            }
        }
    }

    private fun updateFollowStatus(hasFollow: Boolean) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $hasFollow")
        expertInfo?.hasFollowed = hasFollow
        updateFollowButton(expertInfo?.hasFollowed)
    }

    /**
     * Re-enables the button in every case, ending the disabled state set in toggleFollow.
     */
    private fun updateFollowButton(hasFollowed: Boolean?) {
        binding.followText.isEnabled = true
        if (hasFollowed == true) {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    /**
     * Unregisters first, so each registration handles a single login event. The follow is retried
     * only if the holder still shows the expert saved in followUserId; for example, if 42 was
     * saved and the row now shows 57, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        EventBus.getDefault().unregister(this)
        // A null login flag ends here, with the holder already unregistered.
        val isLogin = event.isLogin ?: return
        if (isLogin) {
            val userId = expertInfo?.userId
            if (userId != null) {
                if (followUserId == userId.toLong()) {
                    toggleFollow()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel?) {
        // Null input and models other than ExpertAllInfo leave the row as it was.
        m ?: return
        if (m !is ExpertAllInfo) {
            return
        }
        this.expertInfo = m

        // Every branch sets the crown image, the border colour and the border width, so a recycled
        // row never keeps the styling of its previous position. Resource 0 clears the crown.
        when (m.position) {
            0 -> {
                binding.avatarBack.setImageResource(R.mipmap.ic_crown_gold)
                binding.avatar.borderColor = Color.parseColor("#FFDA6E")
                binding.avatar.borderWidth = 2.dpToPxInt()
            }
            1 -> {
                binding.avatarBack.setImageResource(R.mipmap.ic_crown_silver)
                binding.avatar.borderColor = Color.parseColor("#D3DAF3")
                binding.avatar.borderWidth = 2.dpToPxInt()
            }
            2 -> {
                binding.avatarBack.setImageResource(R.mipmap.ic_crown_copper)
                binding.avatar.borderColor = Color.parseColor("#E4D4A0")
                binding.avatar.borderWidth = 2.dpToPxInt()
            }
            else -> {
                binding.avatarBack.setImageResource(0)
                binding.avatar.borderColor = Color.parseColor("#E9E9E9")
                binding.avatar.borderWidth = defaultBorderWidth
            }
        }
        //头像
        GlideUtil.loadImage(
            context, expertInfo?.avatar,
            binding.avatar, R.mipmap.default_avatar_174
        )
        //昵称
        binding.nickname.text = this.expertInfo?.nickname ?: ""
        //简介
        binding.slogan.text = this.expertInfo?.slogan ?: ""
        binding.packServiceIcon.visibility = if (expertInfo?.packService == 1) View.VISIBLE else View.GONE
        // voteIcon follows voteLabel here, but a positive trustLabel below hides it again.
        binding.voteIcon.visibility = if (expertInfo?.voteLabel == true) View.VISIBLE else View.GONE

        if ((expertInfo?.trustLabel ?: 0) > 0) {
            binding.voteLayout.visibility = View.VISIBLE
            // For example, a trustLabel of 3 is shown as the number followed by the month suffix.
            binding.returningCustomerText.text = expertInfo?.trustLabel.toString() + "月"
            binding.voteIcon.visibility = View.GONE
        } else {
            binding.voteLayout.visibility = View.GONE
        }
        // Only 0 hides the animation. Any other value picks the asset by name, so trend 2 loads
        // lottie/lottie_trend_2.json.
        when (val trend = expertInfo?.trend) {
            0 -> {
                binding.expTrendGif.visibility = View.GONE
            }
            else -> {
                binding.expTrendGif.visibility = View.VISIBLE
                binding.expTrendGif.setAnimation("lottie/lottie_trend_${trend}.json")
                binding.expTrendGif.playAnimation()
            }
        }
        binding.earning.setData("盈利率", expertInfo?.earningRate)
        if (!TextUtils.isEmpty(expertInfo?.bAllRate)) {
            binding.labelText1.visibility = View.VISIBLE
            binding.labelText1.text = expertInfo?.bAllRate
        } else {
            binding.labelText1.visibility = View.GONE
        }
        // Needs a streak of at least 2; a maxWin of 5 shows "5连红", while 0, 1 or null hide the
        // label.
        if ((expertInfo?.maxWin ?: 0) >= 2) {
            binding.labelText2.visibility = View.VISIBLE
            binding.labelText2.text = "${expertInfo?.maxWin}连红"
        } else {
            binding.labelText2.visibility = View.GONE
        }
        // Only a positive average odds value is shown as a number; zero or null shows the
        // placeholder text.
        if ((expertInfo?.avgOdds ?: 0f) > 0f) {
            binding.avgOddsText.text = "平均赔率 : ${expertInfo?.avgOdds}"
        } else {
            binding.avgOddsText.text = "平均赔率 : 暂无"
        }

        expertInfo?.let { bindLeagueStats(it) }
        // Runs on every bind, so a button left disabled by a pending request on the previous model
        // is enabled again.
        updateFollowButton(expertInfo?.hasFollowed)

        // Only null hides the text, so an empty string still leaves the view visible.
        binding.otherSchemeText.visibility =
            if (expertInfo?.threadDescribe == null) View.GONE else View.VISIBLE
        binding.otherSchemeText.text = expertInfo?.threadDescribe
    }

    /**
     * Rebuilds the league tags from scratch on every bind; removeAllViews stops tags from the
     * previous model from piling up. A null or empty list shows the placeholder text instead.
     */
    private fun bindLeagueStats(model: ExpertAllInfo) {
        if (model.leagueMatchStats == null || model.leagueMatchStats.isNullOrEmpty()) {
            binding.nullLeagueText.visibility = View.VISIBLE
            binding.expertLeagueLayout.removeAllViews()
            binding.expertLeagueLayout.visibility = View.GONE
        } else {
            binding.expertLeagueLayout.removeAllViews()
            model.leagueMatchStats?.forEach {
                binding.expertLeagueLayout.addView(createLeagueTextView(binding.expertLeagueLayout, it?.leagueMatchName))
            }
            binding.expertLeagueLayout.visibility = View.VISIBLE
            binding.nullLeagueText.visibility = View.GONE
        }
    }

    private fun createLeagueTextView(parent: ViewGroup?, str: String?): TextView {
        // The parent supplies layout params, but attachToRoot is false, so the caller adds the
        // view itself.
        val textView = LayoutInflater.from(context).inflate(R.layout.expert_league_tv, parent, false) as TextView
        textView.text = str
        return textView
    }

    /**
     * Stays 0 until a logged-out follow attempt stores the expert's id. onLoginEvent compares it
     * with the bound expert.
     */
    private var followUserId: Long = 0

    companion object {

        /**
         * Inflates the row against the parent without attaching it, as a RecyclerView adapter
         * needs.
         */
        fun create(parent: ViewGroup, mFragment: BaseFragment): EarningRateVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_layout_earningrate, parent, false)
            return EarningRateVH(view, mFragment)

        }
    }
}
