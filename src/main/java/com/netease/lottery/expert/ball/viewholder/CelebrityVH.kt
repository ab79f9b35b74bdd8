/*
 * Shows one expert card in a list and handles its taps: the card and the extra-scheme text open
 * the expert's profile, and the follow button toggles following. bindData keeps the bound
 * ExpertAllInfo in expertInfo, and every click handler reads that field, so each one acts on
 * whichever expert was bound last. A follow tap while logged out opens login, registers this
 * holder on EventBus and remembers the expert's userId. onLoginEvent then unregisters and retries
 * the follow if the card still shows that expert.
 */
package com.netease.lottery.expert.ball.viewholder

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemLayoutCelebrityVhBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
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

// 专家名人堂类型
class CelebrityVH(
    view: View, mFragment: BaseFragment
) : BaseViewHolder<BaseListModel>(view) {
    private var expertInfo: ExpertAllInfo? = null
    private val fragment = mFragment
    /**
     * The binding is created on first use, which happens in the init block when the listeners are
     * attached.
     */
    private val binding by lazy {
        ItemLayoutCelebrityVhBinding.bind(view)
    }

    init {
        binding.root.setOnClickListener {
            GalaxyTracker.logEvent("Follow", "关注-专家")
            // When eStatus is 1, the tap only shows a toast and opens nothing. The tracker event
            // above has already been logged either way.
            if (expertInfo?.eStatus == 1) {
                ToastHelper.showToast("该专家已下线")
                return@setOnClickListener
            }
            expertInfo?.userId?.let {
                ExpertEventReporter.openExpertDetailFromList("celebrity", it)
                ExpInfoProfileFragment.launch(
                    fragment.activity, fragment.pageInfo.createLinkInfo("内容列表区域", ""),
                    it, accountType = expertInfo?.accountType
                )
            }
        }
        binding.vFollow.setOnClickListener {
            toggleFollow()
        }
        // Unlike the card tap, this path does not check eStatus, and it passes 1 as an extra
        // launch argument.
        binding.vOtherScheme.setOnClickListener { view ->
            GalaxyTracker.logEvent("Follow", "关注-专家")
            expertInfo?.userId?.let {
                ExpertEventReporter.openExpertDetailFromList("celebrity", it)
                ExpInfoProfileFragment.launch(
                    view.context, fragment.pageInfo.createLinkInfo("内容列表区域", ""),
                    it, 1, expertInfo?.accountType
                )
            }
        }
    }

    private fun createLeagueTextView(parent: ViewGroup, str: String?): TextView {
        val inflater = LayoutInflater.from(context)
        // The chip is inflated with the parent's layout params but not attached; bindLeagueStats
        // adds it itself.
        val tv = inflater.inflate(R.layout.expert_league_tv, parent, false) as TextView
        tv.text = str
        return tv
    }

    /**
     * 拆分近期命中率并显示，拆成两段时返回 true
     */
    private fun bindRateStats(allRate: String?): Boolean {
        if (TextUtils.isEmpty(allRate)) {
            return false
        }
        // Every "近" is removed, so a value made only of that character becomes empty and yields
        // false.
        val simpleRate = allRate?.replace("近", "")
        if (TextUtils.isEmpty(simpleRate)) {
            return false
        }
        // For example, "近10中7" becomes "10中7" and splits into "10" and "7". A value with no "中" or
        // with two of them gives one or three parts and returns false.
        val split = simpleRate?.split("中")?.toTypedArray()
        return if (split != null && split.size == 2) {
            binding.vAllRate1.text = split.getOrNull(0)
            binding.vAllRate2.text = split.getOrNull(1)
            true
        } else {
            false
        }
    }

    private fun toggleFollow() {
        expertInfo?.let { expertInfo ->
            if (!UserUtil.isLogin()) {
                ExpertEventReporter.clickLoginExpert()
                LoginActivity.LAUNCHER.launch(
                    fragment.activity,
                    fragment.pageInfo.createLinkInfo("", "4")
                )
                // EventBus refuses a second registration of the same subscriber, so repeated
                // logged-out taps check first.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                // followedUserId is compared later with the expert bound at login time, not with
                // the one captured here.
                expertInfo.userId?.let { followedUserId = it }
                LogUtil.log("followRequest11", "followRequest: $followedUserId")
                return
            }
            // The button stays disabled until updateFollowButton runs again, from the follow
            // callback or a later bindData.
            binding.vFollow.isEnabled = false
            // Reports the intended new state: an expert not yet followed means a follow.
            ExpertEventReporter.toggleFollowExpertCard(
                expertInfo.hasFollowed != true, expertInfo.userId
            )

            FollowManager.follow(
                fragment.activity,
                expertInfo.hasFollowed, expertInfo.userId,
                object : FollowManager.FollowListener {
                    override fun onFollowEvent(event: FollowEvent) {
                        // The listener can receive events for other types or ids. Only an expert
                        // event for the expert tapped, captured at tap time, updates that expert,
                        // and updates this card only while it still shows that expert.
                        if (event.type == "expert" && event.id == expertInfo.userId) {
                            expertInfo.hasFollowed = event.hasFollow
                            if (this@CelebrityVH.expertInfo === expertInfo) {
                                updateFollowStatus(event.hasFollow)
                            }
                        }
                    }
                })
            // This reads hasFollowed as it stands right after the follow call, and the event
            // logged depends on that value.
            if (expertInfo.hasFollowed == true) {
                GalaxyTracker.logEvent("Follow", "专家-已关注")
            } else {
                GalaxyTracker.logEvent("Follow", "专家-关注")
            }
        }
    }

    // 更新关注状态
    private fun updateFollowStatus(hasFollow: Boolean) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $hasFollow")
        expertInfo?.let {
            // Writing to the model as well means a later rebind of the same object shows the new
            // state.
            it.hasFollowed = hasFollow
            updateFollowButton(it.hasFollowed)
        }
    }

    private fun updateFollowButton(hasFollowed: Boolean?) {
        binding.vFollow.isEnabled = true
        if (hasFollowed == true) {
            binding.vFollow.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.vFollow.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    /**
     * Stays 0 until a logged-out follow tap stores the tapped expert's userId.
     */
    private var followedUserId: Long = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Any login event, whether it succeeded or not, ends the subscription; another logged-out
        // tap registers the holder again.
        EventBus.getDefault().unregister(this)
        if (event.isLogin == true) {
            expertInfo?.let {
                // If the holder was recycled to a different expert during login, the ids differ
                // and no follow is sent.
                if (followedUserId == it.userId) {
                    toggleFollow()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel) {

        // Any other list model is ignored, and the views keep whatever the previous expert left.
        if (m !is ExpertAllInfo) {
            return
        }
        expertInfo = m
        GlideUtil.loadImageWithError(
            context,
            expertInfo?.avatar,
            binding.avatar,
            R.mipmap.default_avatar_174
        )
        binding.nickname.text =
            expertInfo?.nickname ?: ""
        binding.slogan.text =
            expertInfo?.slogan ?: ""
        binding.vPackService.visibility = if (expertInfo?.packService == 1) View.VISIBLE else View.GONE
        binding.vVote.visibility =
            if (expertInfo?.voteLabel == true) View.VISIBLE else View.GONE
        // A trustLabel above 0, for example 3, shows the returning-customer badge as "3月" and
        // hides vVote even when voteLabel is true. A null or non-positive value hides the badge.
        val trustLabel = expertInfo?.trustLabel ?: 0
        if (trustLabel > 0) {
            binding.rVote.visibility = View.VISIBLE
            binding.tvReturningCustomer.text =
                (expertInfo?.trustLabel ?: 0).toString() + "月"
            binding.vVote.visibility = View.GONE
        } else {
            binding.rVote.visibility = View.GONE
        }

        // A non-zero trend picks the Lottie file by its value, for example 2 gives
        // lottie/lottie_trend_2.json.
        if (expertInfo?.trend != 0) {
            binding.vExpTrendGif.visibility = View.VISIBLE
            binding.vExpTrendGif.setAnimation("lottie/lottie_trend_${expertInfo?.trend}.json")
            binding.vExpTrendGif.playAnimation()
        } else {
            binding.vExpTrendGif.visibility = View.GONE
        }

        // The rate row is shown only when bAllRate splits into exactly two parts.
        if (bindRateStats(expertInfo?.bAllRate)) {
            binding.vAllRateLayout.visibility = View.VISIBLE
        } else {
            binding.vAllRateLayout.visibility = View.GONE
        }
        expertInfo?.let { bindLeagueStats(it) }
        // The text is hidden only for null; an empty string still leaves it visible.
        binding.vOtherScheme.visibility = if (expertInfo?.threadDescribe != null) View.VISIBLE else View.GONE
        binding.vOtherScheme.text = expertInfo?.threadDescribe

        // When hasFollowed is null, the button keeps the look and enabled state left by the
        // previously bound expert.
        expertInfo?.hasFollowed?.let {
            updateFollowButton(
                it
            )
        }
    }

    private fun bindLeagueStats(model: ExpertAllInfo) {
        // Both branches clear the container because the holder is reused, and chips from the
        // previous expert would otherwise remain.
        if (model.leagueMatchStats.isNullOrEmpty()) {
            binding.vNullLeagueTv.visibility = View.VISIBLE
            binding.vExpertLeagueLayout.removeAllViews()
            binding.vExpertLeagueLayout.visibility = View.GONE
        } else {
            binding.vExpertLeagueLayout.removeAllViews()
            // A null entry still adds a chip, one with empty text.
            model.leagueMatchStats?.forEach {
                binding.vExpertLeagueLayout.addView(
                    createLeagueTextView(
                        binding.vExpertLeagueLayout, it?.leagueMatchName
                    )
                )
            }
            binding.vExpertLeagueLayout.visibility = View.VISIBLE
            binding.vNullLeagueTv.visibility = View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup, mFragment: BaseFragment): CelebrityVH {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view: View = layoutInflater.inflate(
                R.layout.item_layout_celebrity_vh, parent, false
            )
            return CelebrityVH(view, mFragment)
        }
    }
}
