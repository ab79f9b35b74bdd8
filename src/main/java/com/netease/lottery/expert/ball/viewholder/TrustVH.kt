/*
 * Binds one ranked expert row in a RecyclerView list: crown and colours by rank, avatar, labels, a
 * trend animation and a follow button. bindData stores the ExpertAllInfo, and the click handlers
 * set up in init read it later. When the user is logged in, a follow tap goes through
 * FollowManager. Otherwise it launches login, registers the holder on EventBus and remembers the
 * expert id so onLoginEvent can retry the tap after a successful login. Follow results change the
 * view only if the holder still shows the same expert.
 */
package com.netease.lottery.expert.ball.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemLayoutTrustVhBinding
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
import com.netease.lottery.util.dpToPxInt
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrustVH(view: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(view) {

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup, mFragment: BaseFragment): TrustVH {
            return TrustVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_layout_trust_vh, parent, false),
                mFragment
            )
        }
    }

    /**
     * Null until the first ExpertAllInfo is bound; every handler returns early while it is null.
     */
    private var expertInfo: ExpertAllInfo? = null
    private val binding by lazy { ItemLayoutTrustVhBinding.bind(view) }

    // Expert whose follow action waits for the login result
    private var pendingUserId: Long = 0

    init {
        binding.root.setOnClickListener {
            GalaxyTracker.logEvent("Follow", "关注-专家")
            // The event is logged before the null check, so taps on an unbound row are still
            // tracked.
            expertInfo ?: return@setOnClickListener
            // An eStatus of 1 blocks the profile with a toast; the scheme-text link below does not
            // make this check.
            if (expertInfo?.eStatus == 1) {
                ToastHelper.showToast("该专家已下线")
                return@setOnClickListener
            }
            expertInfo!!.userId ?: return@setOnClickListener
            ExpertEventReporter.openExpertDetailFromList("trust", expertInfo!!.userId!!)
            ExpInfoProfileFragment.start(
                mFragment.activity,
                mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                expertInfo!!.userId!!,
                accountType = expertInfo?.accountType,
            )
        }

        binding.followText.setOnClickListener {
            toggleFollow()
        }
        binding.otherSchemeText.setOnClickListener {
            //去主页
            GalaxyTracker.logEvent("Follow", "关注-专家")
            expertInfo ?: return@setOnClickListener
            expertInfo!!.userId ?: return@setOnClickListener
            ExpertEventReporter.openExpertDetailFromList("trust", expertInfo!!.userId!!)
            ExpInfoProfileFragment.start(
                it.context,
                mFragment.pageInfo.createLinkInfo("内容列表区域", ""),
                expertInfo!!.userId!!, 1,
                expertInfo?.accountType
            )
        }
    }

    private fun toggleFollow() {
        // Captured so the follow listener can tell whether the holder has been rebound to another
        // expert by the time the result arrives.
        val info = expertInfo ?: return
        if (!UserUtil.isLogin()) {
            ExpertEventReporter.clickLoginExpert()
            LoginActivity.LAUNCHER.launch(
                mFragment.activity,
                mFragment.pageInfo.createLinkInfo("", "4")
            )
            // EventBus throws when the same subscriber registers twice, so repeated taps while
            // logged out need this guard.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // If userId is null, pendingUserId keeps its earlier value.
            expertInfo!!.userId?.let {
                pendingUserId = it
            }
            LogUtil.log("followRequest11", "followRequest: $pendingUserId")
            return
        }
        // Disabled against double taps; updateFollowButton re-enables it when the result or a
        // later bind updates the button.
        binding.followText.isEnabled = false
        // Reports the target state, and a null hasFollowed counts as not followed, so the tap
        // means follow.
        ExpertEventReporter.toggleFollowExpertCard(expertInfo!!.hasFollowed != true,expertInfo!!.userId)
        FollowManager.follow(
            mFragment.activity,
            expertInfo!!.hasFollowed,
            expertInfo!!.userId,
            object : FollowManager.FollowListener {
                override fun onFollowEvent(event: FollowEvent) {
                    // Ignores follow events for other types or other experts.
                    if ("expert" == event.type && event.id == info.userId) {
                        // If the holder now shows a different expert, only the captured model is
                        // updated, so the new row's button is left alone.
                        if (expertInfo === info) {
                            setFollowStatus(event.hasFollow)
                        } else {
                            info.hasFollowed = event.hasFollow
                        }
                    }
                }
            }
        )
        // Reads hasFollowed right after the follow call, so the logged label reflects the value at
        // that moment.
        if (expertInfo!!.hasFollowed == true) {
            GalaxyTracker.logEvent("Follow", "专家-已关注")
        } else {
            GalaxyTracker.logEvent("Follow", "专家-关注")
        }
    }

    private fun setFollowStatus(hasFollowed: Boolean) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $hasFollowed")
        expertInfo ?: return
        expertInfo!!.hasFollowed = hasFollowed
        updateFollowButton(expertInfo!!.hasFollowed)
    }

    private fun updateFollowButton(hasFollowed: Boolean?) {
        // Re-enables the button that toggleFollow disabled while the request was running.
        binding.followText.isEnabled = true
        if (hasFollowed == true) {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.followText.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    /**
     * Runs on the main thread so it can touch views. Any login event unregisters the holder, so
     * each registration allows at most one retry. For example, after a tap on expert 42 while
     * logged out, if the row is rebound to expert 7, the ids differ after login and no follow
     * happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        EventBus.getDefault().unregister(this)
        if (event.isLogin == true && expertInfo?.userId == pendingUserId) {
            toggleFollow()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(
        model: BaseListModel?
    ) {
        // Other model types are ignored, leaving the previous expertInfo and view state in place.
        if (model !is ExpertAllInfo) {
            return
        }
        expertInfo = model
        //背景皇冠 头像阴影 排名 文字 颜色
        when (model.position) {
            0 -> { //金牌
                binding.avatarBackIcon.setImageResource(R.mipmap.ic_crown_gold)
                binding.avatar.setBorderColor(Color.parseColor("#FFDA6E"))
                binding.avatar.setBorderWidth(2.dpToPxInt())
                binding.positionText.setTextColor(Color.parseColor("#FE4144"))
                binding.positionTitleText.setTextColor(Color.parseColor("#FE4144"))
            }
            1 -> { //银牌
                binding.avatarBackIcon.setImageResource(R.mipmap.ic_crown_silver)
                binding.avatar.setBorderColor(Color.parseColor("#D3DAF3"))
                binding.avatar.setBorderWidth(2.dpToPxInt())
                binding.positionText.setTextColor(Color.parseColor("#FE4144"))
                binding.positionTitleText.setTextColor(Color.parseColor("#FE4144"))
            }
            2 -> { //铜牌
                binding.avatarBackIcon.setImageResource(R.mipmap.ic_crown_copper)
                binding.avatar.setBorderColor(Color.parseColor("#E4D4A0"))
                binding.avatar.setBorderWidth(2.dpToPxInt())
                binding.positionText.setTextColor(Color.parseColor("#FE4144"))
                binding.positionTitleText.setTextColor(Color.parseColor("#FE4144"))
            }
            else -> { //排名
                // Resource 0 clears a crown left over when a recycled top-three row is reused.
                binding.avatarBackIcon.setImageResource(0)
                binding.avatar.setBorderColor(Color.parseColor("#E9E9E9"))
                binding.positionText.setTextColor(itemView.context.getColor(R.color.text3))
                binding.positionTitleText.setTextColor(itemView.context.getColor(R.color.text3))
            }
        }
        // Position is zero-based, so position 0 shows "1".
        expertInfo?.position?.let { binding.positionText.text = (it + 1).toString() }
        GlideUtil.loadImageWithError(
            itemView.context,
            expertInfo?.avatar,
            binding.avatar,
            R.mipmap.default_avatar_174
        )
        binding.nickname.text = expertInfo?.nickname ?: ""
        binding.slogan.text = expertInfo?.slogan ?: ""
        binding.packServiceIcon.visibility =
            if (expertInfo?.packService == 1) View.VISIBLE else View.GONE
        binding.voteIcon.visibility = if (expertInfo?.voteLabel == true) View.VISIBLE else View.GONE

        // A positive trustLabel wins over the vote label: trustLabel 3 shows "3月" and hides the
        // voteIcon that was just made visible.
        val months = expertInfo?.trustLabel ?: 0
        if (months > 0) {
            binding.voteLayout.visibility = View.VISIBLE
            binding.returningCustomerText.text = "${months}月"
            binding.voteIcon.visibility = View.GONE
        } else {
            binding.voteLayout.visibility = View.GONE
        }

        // A nonzero trend picks the asset by value; trend 2 loads lottie/lottie_trend_2.json.
        if (expertInfo?.trend != 0) {
            binding.expTrendAnimation.visibility = View.VISIBLE
            binding.expTrendAnimation.setAnimation("lottie/lottie_trend_${expertInfo?.trend}.json")
            binding.expTrendAnimation.playAnimation()
        } else {
            binding.expTrendAnimation.visibility = View.GONE
        }
        // INVISIBLE rather than GONE keeps the space in the layout when there is no description.
        binding.otherSchemeText.visibility =
            if (expertInfo?.threadDescribe == null) View.INVISIBLE else View.VISIBLE
        binding.otherSchemeText.text = expertInfo?.threadDescribe
        // A null hasFollowed leaves the button as the previous bind left it.
        expertInfo?.hasFollowed?.let {
            updateFollowButton(it)
        }
    }
}
