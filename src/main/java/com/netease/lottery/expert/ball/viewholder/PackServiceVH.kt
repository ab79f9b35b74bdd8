/*
 * Binds one expert row in a RecyclerView list to an ExpertAllInfo, showing profile, service
 * labels, order button state, unread count, trend animation, league or odds details and a follow
 * button, and sends taps to the expert profile or a web page. bindData stores the model in
 * expertInfo, and the listeners set up once in init read that field at tap time, so they always
 * act on the latest bound expert. Following runs through requestFollow: when logged out it opens
 * login, subscribes to EventBus and remembers the expert id, and onLoginEvent unsubscribes and
 * retries the follow. The follow callback writes the result back to the model it captured.
 */
package com.netease.lottery.expert.ball.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemLayoutPackServiceBinding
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
import app.analytics2.GalaxyTracker
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * categoryType 1 shows the league distribution block; any other value shows average odds instead.
 */
class PackServiceVH(view: View, private val mFragment: BaseFragment, private val categoryType: Int) : BaseViewHolder<BaseListModel>(view) {

    /**
     * Bound lazily from the view passed to the constructor, so the first access in init triggers
     * the bind.
     */
    private val binding by lazy { ItemLayoutPackServiceBinding.bind(view) }

    /**
     * Null until the first bindData with an ExpertAllInfo; every click handler does nothing while
     * it is null.
     */
    private var expertInfo: ExpertAllInfo? = null
    /**
     * Expert id saved when a follow needs login first; compared in onLoginEvent to decide whether
     * to retry. Stays 0 until then and keeps its last value afterwards.
     */
    private var followUserId: Long = 0

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup, mFragment: BaseFragment, categoryType: Int): PackServiceVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_pack_service, parent, false)
            return PackServiceVH(view, mFragment, categoryType)
        }
    }

    init {
        // Tapping the row of an expert with eStatus 1 only shows a toast; other experts open the
        // profile, but only if userId converts to a non-null Long.
        binding.root.setOnClickListener {
            GalaxyTracker.logEvent("Follow", "关注-专家")

            expertInfo?.let { expert ->
                if (expert.eStatus == 1) {
                    ToastHelper.showToast("该专家已下线")
                } else {
                    val userId = expert.userId?.toLong()
                    if (userId != null) {
                        ExpertEventReporter.openExpertDetailFromList("private_service", userId)
                        ExpInfoProfileFragment.launch(
                            mFragment.activity,
                            mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                            userId.toLong(),
                            accountType = expertInfo?.accountType
                        )
                    }
                }
            }
        }

        binding.followText.setOnClickListener {
            requestFollow()
        }
        // Opens the same profile as a row tap but passes an extra argument 1 and uses the clicked
        // view's context, and it does not check eStatus.
        binding.otherSchemeText.setOnClickListener { clickedView ->
            GalaxyTracker.logEvent("Follow", "关注-专家")
            expertInfo?.let {
                val userId = it.userId?.toLong()
                if (userId != null) {
                    ExpertEventReporter.openExpertDetailFromList("private_service", userId)
                    ExpInfoProfileFragment.launch(
                        clickedView.context,
                        mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                        userId.toLong(),
                        1,
                        expertInfo?.accountType
                    )
                }
            }
        }
        // Opens the pack service web page for this expert with tab=1, using the app host URL as
        // the base.
        binding.checkText.setOnClickListener {
            ExpertEventReporter.clickPackService("private_service", expertInfo?.userId)
            DefaultWebFragment.launch(
                itemView.context,
                mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                "",
                AppConfig.hostUrl + "offline/monthlyexpert.html?navhidden=1&id=${expertInfo?.userId}&tab=1"
            )
        }
    }

    /**
     * Inflated against parent for its layout params but not attached; bindLeagueStats adds it.
     */
    private fun createLeagueTextView(parent: ViewGroup, text: String?): TextView {
        val leagueTextView = LayoutInflater.from(context).inflate(R.layout.expert_league_tv, parent, false) as TextView
        leagueTextView.text = text
        return leagueTextView
    }

    /**
     * Does nothing when no model is bound. Logged-out users get the login screen instead of a
     * follow request, and the follow is resumed from onLoginEvent.
     */
    private fun requestFollow() {
        expertInfo?.let {
            if (!UserUtil.isLogin()) {
                ExpertEventReporter.clickLoginExpert()
                LoginActivity.LAUNCHER.startWithLink(mFragment.activity, mFragment.pageInfo.createLinkInfo("", "4"))
                // Registering an already registered subscriber makes EventBus throw, so repeated
                // taps while logged out need this check.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                // Left unchanged when userId is null, so an older id may remain.
                if (it.userId != null) {
                    followUserId = it.userId!!.toLong()
                }
                LogUtil.log("followRequest11", "followRequest: $followUserId")
                return
            }

            // Disabled until the follow callback runs; updateFollowButton or the else branch below
            // turns it back on.
            binding.followText.isEnabled = false
            // Reports the target state: true when hasFollowed is false or null.
            ExpertEventReporter.toggleFollowExpertCard(it.hasFollowed != true, it.userId)
            FollowManager.follow(
                mFragment.activity,
                it.hasFollowed,
                it.userId,
                object : FollowManager.FollowListener {

                    // Ignores events for other types or other ids.
                    override fun onFollowEvent(event: FollowEvent) {
                        if (event.type == "expert" && event.id == it.userId?.toLong()) {
                            // The holder may have been rebound to another expert while the request
                            // ran. In that case only the captured model is updated, so its next
                            // bind shows the right state, and the button is re-enabled without
                            // changing the current row's look.
                            if (expertInfo === it) {
                                setFollowed(event.hasFollow)
                            } else {
                                it.hasFollowed = event.hasFollow
                                binding.followText.isEnabled = true
                            }
                        }
                    }
                    }
            )

            // Reads hasFollowed as it stands once FollowManager.follow returns.
            if (it.hasFollowed == true) {
                GalaxyTracker.logEvent("Follow", "专家-已关注")
            } else {
                GalaxyTracker.logEvent("Follow", "专家-关注")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAvgOdds() {
        // A null avgOdds counts as 0 and shows the empty text.
        val avgOdds = expertInfo?.avgOdds ?: 0f
        if (avgOdds > 0) {
            binding.avgOddsText.text = "平均赔率: ${expertInfo?.avgOdds}"
        } else {
            binding.avgOddsText.text = "平均赔率: 暂无"
        }
    }

    /**
     * Writes the state into the model so that a later rebind of this row shows the same button.
     */
    private fun setFollowed(hasFollowed: Boolean) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $hasFollowed")
        expertInfo?.let {
            it.hasFollowed = hasFollowed
            updateFollowButton(it.hasFollowed)
        }
    }

    /**
     * Always re-enables the button; a null state is drawn as not followed.
     */
    private fun updateFollowButton(hasFollowed: Boolean?) {
        binding.followText.isEnabled = true
        if (hasFollowed == true) {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    private fun bindLeagueStats(model: ExpertAllInfo) {
        // Both branches clear old chips, because a recycled holder may still hold views from a
        // previous expert.
        if (model.leagueMatchStats.isNullOrEmpty()) {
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

    /**
     * Unregisters on any login event, whatever its result, so each login request resumes at most
     * one follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        EventBus.getDefault().unregister(this)
        if (event.isLogin != null) {
            if (event.isLogin!!) {
                // Retries only if the row still shows the expert whose follow started the login.
                if (expertInfo?.userId != null && followUserId == expertInfo!!.userId!!.toLong()) {
                    requestFollow()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel) {
        // Other model types leave the row showing whatever it was bound to before.
        if (m !is ExpertAllInfo) return

        expertInfo = m

        // 头像
        GlideUtil.loadImageWithError(context, expertInfo?.avatar, binding.avatar, R.mipmap.default_avatar_174)
        // 名称
        binding.nickname.text = expertInfo?.nickname ?: ""
        // slogan
        binding.slogan.text = expertInfo?.slogan ?: ""
        // 服务标签
        binding.packServiceIcon.visibility = if (expertInfo?.packService == 1) View.VISIBLE else View.GONE
        binding.voteIcon.visibility = if (expertInfo?.voteLabel == true) View.VISIBLE else View.GONE
        // A trustLabel of 3 shows "3月" and hides the vote icon even when voteLabel is true.
        if ((expertInfo?.trustLabel ?: 0) > 0) {
            binding.voteLayout.visibility = View.VISIBLE
            binding.returningCustomerText.text = "${expertInfo?.trustLabel ?: 0}月"
            binding.voteIcon.visibility = View.GONE
        } else {
            binding.voteLayout.visibility = View.GONE
        }
        // 状态
        binding.tipsText.text = expertInfo?.serviceTip ?: expertInfo?.buyTip ?: ""
        // An active service wins over a sold-out count; a null canBuyNum falls through to the
        // order state.
        if (expertInfo?.packServiceStatus == true) {
            binding.checkText.text = "查看详情"
            binding.checkText.setTextColor(ContextCompat.getColor(context, R.color._FF9330))
            binding.checkText.setBackgroundResource(R.drawable.ad_btn_bg_pack_serving)
        } else if (expertInfo?.canBuyNum == 0) {
            binding.checkText.text = "名额已满"
            binding.checkText.setTextColor(context.getColor(R.color.text4))
            binding.checkText.setBackgroundResource(R.drawable.ad_btn_bg_37)
        } else {
            binding.checkText.text = "订购"
            binding.checkText.setTextColor(Color.parseColor("#453018"))
            binding.checkText.setBackgroundResource(R.drawable.ad_btn_bg_pack_service_book)
        }
        // 心水消息数目
        if (expertInfo?.unReadCount == null) {
            binding.noticeText.visibility = View.GONE
        } else {
            // A count of 5 shows "5"; zero or negative values hide the badge.
            val unReadCount = expertInfo?.unReadCount!!.toInt()
            if (unReadCount > 0) {
                binding.noticeText.visibility = View.VISIBLE
                binding.noticeText.text = unReadCount.toString()
            } else {
                binding.noticeText.visibility = View.GONE
                binding.noticeText.text = "0"
            }
        }
        // 趋势指数
        if (expertInfo?.trend == 0) {
            binding.expTrendGif.visibility = View.GONE
        } else {
            binding.expTrendGif.visibility = View.VISIBLE
            binding.expTrendGif.setAnimation("lottie/lottie_trend_${expertInfo?.trend}.json")
            binding.expTrendGif.playAnimation()
        }
        // 标签
        if (!expertInfo?.bAllRate.isNullOrEmpty()) {
            binding.labelText1.visibility = View.VISIBLE
            binding.labelText1.text = "${expertInfo?.bAllRate ?: ""}"
        } else {
            binding.labelText1.visibility = View.GONE
        }
        // Shown only for streaks of 2 or more, e.g. 3 gives "3连红".
        if ((expertInfo?.maxWin ?: 0) >= 2) {
            binding.labelText2.visibility = View.VISIBLE
            binding.labelText2.text = "${expertInfo?.maxWin}连红"
        } else {
            binding.labelText2.visibility = View.GONE
        }
        if (categoryType == 1) {
            // 赛事分布
            binding.expBallLeagueLayout.visibility = View.VISIBLE
            binding.avgOddsText.visibility = View.GONE

            expertInfo?.let {
                bindLeagueStats(it)
            }
        } else {
            // 平均赔率
            binding.expBallLeagueLayout.visibility = View.GONE
            // Hidden on special channels even though this category uses average odds.
            binding.avgOddsText.visibility = if (SwitchManager.isSpecialChannel) View.GONE else View.VISIBLE

            updateAvgOdds()
        }
        // 近期中荐
        binding.otherSchemeText.visibility = if (expertInfo?.threadDescribe != null) View.VISIBLE else View.GONE
        binding.otherSchemeText.text = expertInfo?.threadDescribe
        // 关注按钮
        expertInfo?.let {
            // A null hasFollowed leaves the button as the previous bind left it.
            if (it.hasFollowed != null) {
                updateFollowButton(it.hasFollowed)
            }
        }
    }
}
