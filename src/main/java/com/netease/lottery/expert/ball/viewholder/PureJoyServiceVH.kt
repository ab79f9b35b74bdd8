/*
 * Renders one expert card in a list and routes its taps. bindData stores the ExpertAllInfo in
 * expertInfo, which the click handlers and the follow flow read later, so taps act on the most
 * recently bound expert. Follow taps go through toggleFollow. A logged-out user is sent to login,
 * the holder subscribes to EventBus and remembers the expert id, and onLoginEvent retries the
 * follow once login succeeds. The categoryType given at creation chooses between a league list and
 * an average odds line.
 */
package com.netease.lottery.expert.ball.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemLayoutPureJoyServiceBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowManager
import app.analytics2.GalaxyTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 纯享服务VH
 *
 */
@StabilityInferred(parameters = 0)
class PureJoyServiceVH(view: View, mFragment: BaseFragment,  private val categoryType: Int) :
    BaseViewHolder<BaseListModel>(view) {
    /**
     * Holds the expert id captured when a follow tap forced a login, and stays 0 until then.
     * onLoginEvent compares it with the currently bound expert before retrying.
     */
    private var followedUserId: Long = 0
    /**
     * Bound lazily to the holder's view; it is first accessed in init, when the click listeners
     * are attached.
     */
    private val binding: ItemLayoutPureJoyServiceBinding by lazy {
        ItemLayoutPureJoyServiceBinding.bind(view)
    }
    private val fragment: BaseFragment = mFragment
    /**
     * Set by each bindData call that receives a matching model. It is null until then, and in that
     * state the profile-opening handlers do nothing beyond logging.
     */
    private var expertInfo: ExpertAllInfo? = null

    init {
        binding.root.setOnClickListener { onRootClick(it) }
        binding.followText.setOnClickListener { onFollowClick(it) }
        binding.otherSchemeText.setOnClickListener { onThreadClick(it) }
        binding.checkText.setOnClickListener { onPackButtonClick(it) }
    }

    private fun onRootClick(clickView: View) {
        GalaxyTracker.logEvent("Follow","关注-专家")
        expertInfo?.let {
            // eStatus 1 shows a toast instead of opening the profile.
            if (it.eStatus == 1) {
                ToastHelper.showToast("该专家已下线")
                return
            }
            it.userId?.let { userId ->
                ExpertEventReporter.openExpertDetailFromList("pure_service", userId)
                val linkInfo = fragment.pageInfo.createLinkInfo("内容列表区域", "")
                ExpInfoProfileFragment.launch(fragment.activity, linkInfo, userId, accountType = expertInfo?.accountType)
            }
        }
    }

    private fun onFollowClick(clickView: View) {
        toggleFollow()
    }

    private fun onThreadClick(clickView: View) {
        GalaxyTracker.logEvent("Follow","关注-专家")
        expertInfo?.let {
            it.userId?.let { userId ->
                ExpertEventReporter.openExpertDetailFromList("pure_service", userId)
                val linkInfo = fragment.pageInfo.createLinkInfo("内容列表区域", "")
                // Unlike the root tap, this call passes 1 as an extra argument and takes the
                // context from the tapped view.
                ExpInfoProfileFragment.launch(clickView.context, linkInfo, userId, 1, expertInfo?.accountType)
            }
        }
    }

    private fun onPackButtonClick(view: View) {
        ExpertEventReporter.clickPackService("pure_service", expertInfo?.userId)
        val text = binding.checkText.text
        // The branch follows the label that bindData wrote. "订购" is set only when packMatchNumStr
        // is null or blank, so an expert without a pack count opens the booking web page. Any
        // other label opens the profile, just as a root tap does.
        if ("订购" == text) {
            val linkInfo = fragment.pageInfo.createLinkInfo("内容列表区域", "")
            // The expert id goes in as the id query parameter, and tab is fixed at 0.
            val url =
                AppConfig.hostUrl + "offline/monthlyexpert.html?navhidden=1&id=" + expertInfo?.userId.toString() + "&tab=0"
            DefaultWebFragment.launch(itemView.context, linkInfo, "",url)
        } else {
            GalaxyTracker.logEvent("Follow","关注-专家")
            expertInfo?.let {
                if (it.eStatus == 1) {
                    ToastHelper.showToast("该专家已下线")
                    return
                }
                it.userId?.let { userId ->
                    ExpertEventReporter.openExpertDetailFromList("pure_service", userId)
                    val linkInfo = fragment.pageInfo.createLinkInfo("内容列表区域", "")
                    ExpInfoProfileFragment.launch(fragment.activity, linkInfo, userId, accountType = expertInfo?.accountType)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel) {
        // A model of any other type returns early, which leaves the views and expertInfo from the
        // previous bind untouched.
        val expertAllInfo = model as? ExpertAllInfo ?: return
        expertInfo = expertAllInfo
        //头像
        GlideUtil.loadImageWithError(
            context,
            expertInfo?.avatar,
            binding.avatar,
            R.mipmap.default_avatar_174
        )
        //名字
        binding.nickname.text = expertInfo?.nickname ?: ""
        //口号
        binding.slogan.text = expertInfo?.slogan ?: ""
        //打包服务通知
        binding.packServiceIcon.visibility =
            if (expertInfo?.packService == 1) View.VISIBLE else View.GONE
        //是否参与过投票
        binding.voteIcon.visibility = if (expertInfo?.voteLabel == true) View.VISIBLE else View.GONE

        //信任标签，显示月数并隐藏投票标记
        val trustLabel = expertInfo?.trustLabel ?: 0
        // This runs after voteIcon was set, so a positive trust label hides the vote icon even
        // when voteLabel is true. For example, trustLabel 3 shows "3月".
        if (trustLabel > 0) {
            binding.voteLayout.visibility = View.VISIBLE
            binding.returningCustomerText.text = "$trustLabel" + "月"
            binding.voteIcon.visibility = View.GONE
        } else {
            binding.voteLayout.visibility = View.GONE
        }

        binding.tipsText.visibility = View.GONE

        //费用
        binding.sessionMoneyTips.text = expertInfo?.packMatchPriceStr ?: ""

        //订购
        val packMatchNumStr = expertInfo?.packMatchNumStr
        // A non-blank pack count replaces the button label and switches to the orange style.
        // onPackButtonClick reads this label to decide where the tap goes.
        if (packMatchNumStr != null && !packMatchNumStr.isBlank()) {
            binding.checkText.text = expertInfo?.packMatchNumStr
            binding.checkText.setTextColor(
                ContextCompat.getColor(
                    context, R.color._FF9330
                )
            )
            binding.checkText.setBackgroundResource(R.drawable.ad_btn_bg_pack_serving)
        } else {
            binding.checkText.text = "订购"
            binding.checkText.setTextColor(Color.parseColor("#453018"))
            binding.checkText.setBackgroundResource(R.drawable.ad_btn_bg_pack_service_book)
        }

        //趋势动画
        if (expertInfo?.trend != 0) {
            binding.expTrendAnimation.visibility = View.VISIBLE
            // The trend value selects the asset file, so trend 2 loads lottie/lottie_trend_2.json.
            binding.expTrendAnimation.setAnimation("lottie/lottie_trend_" + expertInfo?.trend.toString() + ".json")
            binding.expTrendAnimation.playAnimation()
        } else {
            binding.expTrendAnimation.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(expertInfo?.bAllRate)) {
            binding.labelText1.visibility = View.VISIBLE
            binding.labelText1.text = expertInfo?.bAllRate ?: ""
        } else {
            binding.labelText1.visibility = View.GONE
        }

        //连红
        val maxWin: Int = expertInfo?.maxWin ?: 0
        // Streaks below 2 are hidden; maxWin 5 shows "5连红".
        if (maxWin >= 2) {
            binding.labelText2.visibility = View.VISIBLE
            binding.labelText2.text = expertInfo?.maxWin.toString() + "连红"
        } else {
            binding.labelText2.visibility = View.GONE
        }
        // categoryType 1 shows the league list instead of the average odds. In other categories
        // the odds text is still refreshed, even when the special channel hides it.
        if (categoryType == 1) {
            binding.expBallLeagueLayout.visibility = View.VISIBLE
            binding.avgOddsText.visibility = View.GONE
            expertInfo?.let { bindLeagueStats(it) }
        } else {
            binding.expBallLeagueLayout.visibility = View.GONE
            binding.avgOddsText.visibility = if (SwitchManager.isSpecialChannel) View.GONE else View.VISIBLE
            refreshAverageOdds()
        }

        //其他方案
        binding.otherSchemeText.visibility = if (expertInfo?.threadDescribe == null) View.GONE else View.VISIBLE
        binding.otherSchemeText.text = expertInfo?.threadDescribe
        //关注标记
        expertInfo?.hasFollowed?.let {
            updateFollowButton(it)
        }
    }

    private fun createLeagueTextView(parent: ViewGroup, str: String?): TextView {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.expert_league_tv, parent, false)
        // The cast requires the inflated layout's root to be a TextView. The view is not attached,
        // so bindLeagueStats adds it.
        val textView = view as TextView
        textView.text = str
        return textView
    }

    private fun toggleFollow() {
        val info = expertInfo ?: return
        val isLogin = UserUtil.isLogin()
        // A logged-out tap becomes a deferred follow. The holder registers for LoginEvent only if
        // it is not already registered, remembers which expert was tapped, and lets onLoginEvent
        // call this method again.
        if (!isLogin) {
            ExpertEventReporter.clickLoginExpert()
            LoginActivity.LAUNCHER.launch(fragment.activity, fragment.pageInfo.createLinkInfo("", "4"))
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            info.userId?.let {
                followedUserId = it
            }
            LogUtil.log("followRequest11","followRequest: $followedUserId")
            return
        }
        // Disabled to block repeat taps while the request is pending; updateFollowButton
        // re-enables it.
        binding.followText.isEnabled = false
        ExpertEventReporter.toggleFollowExpertCard(info.hasFollowed != true, info.userId)
        FollowManager.follow(
            fragment.activity, info.hasFollowed, info.userId,
            object : FollowManager.FollowListener {
                override fun onFollowEvent(event: FollowEvent) {
                    // Only expert follow events for this card's expert pass. info keeps the new
                    // state even if the holder has since been rebound.
                    if (event.type != "expert") return
                    if (event.id != info.userId) return
                    info.hasFollowed = event.hasFollow
                    // The identity check updates the view only while the holder still shows the
                    // same model object, because a recycled holder may now display another expert.
                    if (expertInfo === info) applyFollowStatus(event.hasFollow)
                }
            }
        )
        // hasFollowed is read after the follow call, so the logged label depends on whether the
        // listener has already changed it.
        if (info.hasFollowed == true) {
            GalaxyTracker.logEvent("Follow","专家-已关注")
        }else{
            GalaxyTracker.logEvent("Follow","专家-关注")

        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAverageOdds() {
        // A missing or non-positive average shows the placeholder, while avgOdds 1.85 shows "平均赔率:
        // 1.85".
        if ((expertInfo?.avgOdds ?: 0F) > 0) {
            binding.avgOddsText.text = "平均赔率: " + expertInfo?.avgOdds.toString()
        } else {
            binding.avgOddsText.text = "平均赔率: 暂无"
        }
    }

    private fun applyFollowStatus(hasFollow: Boolean) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $hasFollow")
        expertInfo?.let {
            // Writes the state back into the model, so a later rebind of the same model shows it.
            it.hasFollowed = hasFollow
            updateFollowButton(it.hasFollowed)
        }
    }

    private fun updateFollowButton(hasFollowed: Boolean?) {
        // Re-enables the button that toggleFollow disabled.
        binding.followText.isEnabled = true
        if (hasFollowed == true) {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    private fun bindLeagueStats(model: ExpertAllInfo) {
        val stats = model.leagueMatchStats
        if (stats == null || stats.isEmpty()) {
            binding.nullLeagueText.visibility = View.VISIBLE
            // Views are cleared on both paths because the holder is reused, and league entries
            // from an earlier bind would otherwise remain.
            binding.expertLeagueLayout.removeAllViews()
            binding.expertLeagueLayout.visibility = View.GONE
            return
        }

        binding.expertLeagueLayout.removeAllViews()
        for (matchItem in stats) {
            // Adds one TextView per stat; a null entry yields a view with empty text.
            binding.expertLeagueLayout.addView(
                createLeagueTextView(
                    binding.expertLeagueLayout,
                    matchItem?.leagueMatchName
                )
            )
        }
        binding.expertLeagueLayout.visibility = View.VISIBLE
        binding.nullLeagueText.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Unregisters on any login event, successful or not, so each login detour triggers at most
        // one retry.
        EventBus.getDefault().unregister(this)
        if (event.isLogin == true) {
            // Retries only if the holder still shows the expert the user tapped. A recycled holder
            // showing someone else skips the follow.
            if (expertInfo != null && expertInfo?.userId == followedUserId) {
                toggleFollow()
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, mFragment: BaseFragment, categoryType :Int): PureJoyServiceVH {
            // Inflated with the parent so it gets layout parameters, but not attached, which
            // leaves attachment to the list.
            val layout = LayoutInflater.from(parent.context).inflate(
                R.layout.item_layout_pure_joy_service, parent, false
            )
            return PureJoyServiceVH(layout, mFragment, categoryType)
        }
    }
}
