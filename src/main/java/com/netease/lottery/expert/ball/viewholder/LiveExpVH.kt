/*
 * Binds one expert row of a live list: avatar, nickname, slogan, labels, follow button, live
 * button and a live title prefixed by a status badge. bindData stores the ExpertAllInfo in
 * `expert`, and every click handler reads that field at click time. Clicks open either the live
 * room or the expert profile, depending on threadId or on liveRoomStatus being 2. A follow tap by
 * a logged-out user opens login and registers this holder on EventBus. onLoginEvent then
 * unregisters it and retries requestFollow if the row still shows the same expert.
 */
package com.netease.lottery.expert.ball.viewholder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemLayoutExpLiveVhBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import follow.FollowManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.span.CircleImageSpan
import ui.span.RoundedImageSpan

class LiveExpVH(view: View, mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(view) {

    /**
     * Null until the first bindData with an ExpertAllInfo; while it is null, every handler does
     * nothing except the live button, which passes a null threadId.
     */
    private var expert: ExpertAllInfo? = null
    private val fragment: BaseFragment
    private val binding: ItemLayoutExpLiveVhBinding by lazy { ItemLayoutExpLiveVhBinding.bind(view) }
    /**
     * User id captured when a follow tap forces a login; onLoginEvent compares it with the bound
     * expert so a recycled row does not follow someone else.
     */
    private var followedUserId = 0L

    init {
        this.fragment = mFragment
        binding.run {
            // Listeners are installed once per holder; because they read `expert` when clicked,
            // rebinding needs no new listeners.
            root.setOnClickListener { onItemClick(it) }
            vFollow.setOnClickListener { onFollowButtonClick(it) }
            vAvatar.setOnClickListener { onAvatarClick(it) }
            nickname.setOnClickListener { onNicknameClick(it) }
            slogan.setOnClickListener { onSloganClick(it) }
            vLiveBtn.setOnClickListener { onLiveButtonClick(it) }
        }
    }

    private fun onLiveButtonClick(view: View) {
        LiveFragment.start(fragment.activity, expert?.liveVo?.threadId)
    }


    private fun onItemClick(view: View) {
        GalaxyTracker.logEvent("Follow", "关注-专家")
        expert?.let { expert ->
            if (expert.eStatus == 1) {
                ToastHelper.showToast("该专家已下线")
                return
            }
            // The row click goes to the live room whenever a threadId exists, whatever
            // liveRoomStatus is; avatar, nickname and slogan require liveRoomStatus == 2 instead.
            if (expert.liveVo?.threadId != null) {
                LiveFragment.start(fragment.activity, expert.liveVo?.threadId)
            } else {
                expert.userId?.let { userId ->
                    ExpertEventReporter.openExpertDetailFromList("live",userId)
                    ExpInfoProfileFragment.start(fragment.activity, null, userId,accountType = expert.accountType)
                }
            }
        }
    }

    private fun onFollowButtonClick(view: View) {
        requestFollow()
    }

    private fun onAvatarClick(view: View) {
        // A status of 2 is the same test bindData uses to show the live animations, so a tap on an
        // animated avatar enters the room.
        if (expert?.liveVo?.liveRoomStatus == 2) {
            LiveFragment.start(fragment.activity, expert?.liveVo?.threadId)
        } else {
            expert?.let { expert ->
                expert.userId?.let { userId ->
                    ExpertEventReporter.openExpertDetailFromList("live",userId)
                    ExpInfoProfileFragment.start(fragment.activity, null, userId,accountType = expert.accountType)
                }
            }
        }
    }

    private fun onNicknameClick(view: View) {
        if (expert?.liveVo?.liveRoomStatus == 2) {
            LiveFragment.start(fragment.activity, expert?.liveVo?.threadId)
        } else {
            expert?.let { expert ->
                expert.userId?.let { userId ->
                    ExpertEventReporter.openExpertDetailFromList("live",userId )
                    ExpInfoProfileFragment.start(fragment.activity, null, userId,accountType = expert.accountType)
                }
            }
        }
    }

    private fun onSloganClick(view: View) {
        if (expert?.liveVo?.liveRoomStatus == 2) {
            LiveFragment.start(fragment.activity, expert?.liveVo?.threadId)
        } else {
            expert?.let { expert ->
                expert.userId?.let { userId ->
                    ExpertEventReporter.openExpertDetailFromList("live",userId)
                    ExpInfoProfileFragment.start(fragment.activity, null, userId,accountType = expert.accountType)
                }
            }
        }
    }

    private fun requestFollow() {
        expert?.let { expert ->
            if (!UserUtil.isLogin()) {
                ExpertEventReporter.clickLoginExpert()
                LoginActivity.open(fragment.activity, fragment.pageInfo.createLinkInfo("","4"))

                // EventBus rejects a second registration of the same subscriber, so repeated
                // logged-out taps are guarded here.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                if (expert.userId != null) {
                    // If userId is null, the previous value stays, which is 0 before any capture.
                    followedUserId = expert.userId!!.toLong()
                }
                LogUtil.log("followRequest11", "followRequest: $followedUserId")
                return
            }
            // The button stays disabled until updateFollowButton re-enables it, which happens
            // after a matching follow callback or a rebind with non-null hasFollowed.
            binding.vFollow.isEnabled = false
            // The first argument is the intended new state: true when the expert is not yet
            // followed or hasFollowed is null.
            ExpertEventReporter.toggleFollowExpertCard(expert.hasFollowed != true, expert.userId)
            FollowManager.follow(
                fragment.activity, expert.hasFollowed, expert.userId, object : FollowManager.FollowListener {
                    override fun onFollowEvent(event: FollowEvent) {
                        // Only expert events for the captured expert's userId are handled; others
                        // are ignored.
                        if (event.type == "expert") {
                            if (event.id == expert.userId) {
                                // The holder may have been rebound while the request ran; then
                                // only the captured model is updated, so its next bind shows the
                                // right button.
                                if (this@LiveExpVH.expert === expert) {
                                    applyFollowStatus(event.hasFollow)
                                } else {
                                    expert.hasFollowed = event.hasFollow
                                }
                            }
                        }
                    }
                }
            )

            if (expert.hasFollowed == true) {
                GalaxyTracker.logEvent("Follow", "专家-已关注")
            } else {
                GalaxyTracker.logEvent("Follow", "专家-关注")
            }
        }
    }

    /**
     * Writes the new state into the bound model before redrawing, so later taps send the current
     * state to FollowManager.
     */
    private fun applyFollowStatus(followed: Boolean) {
        LogUtil.log("refreshFollowStatus", "refreshFollowStatus: $followed")
        expert?.let { expert ->
            expert.hasFollowed = followed
            updateFollowButton(expert.hasFollowed)
        }
    }

    private fun updateFollowButton(followed: Boolean?) {
        // Re-enabling here is what releases the lock set in requestFollow.
        binding.vFollow.isEnabled = true
        if (followed == true) {
            binding.vFollow.setBackgroundResource(R.drawable.ic_follow_true)
        } else {
            binding.vFollow.setBackgroundResource(R.drawable.ic_follow_false)
        }
    }

    // Retries the pending follow once the user has logged in.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Unregistering first means a single login event triggers at most one retry, even when
        // login failed or the row changed.
        EventBus.getDefault().unregister(this)
        if (event.isLogin != null) {
            if (event.isLogin) {
                expert?.let { expert ->
                    if (followedUserId == expert.userId?.toLong()) {
                        requestFollow()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel) {
        // Models that are not ExpertAllInfo leave the holder showing its previous content.
        val expert = m as? ExpertAllInfo ?: return
        this.expert = expert
        GlideUtil.loadImageWithError(
            context, this.expert?.avatar, binding.vAvatar, R.mipmap.default_avatar_174
        )
        binding.nickname.text = this.expert?.nickname ?: ""
        binding.slogan.text = this.expert?.slogan ?: ""
        binding.vPackService.visibility = if (this.expert?.packService == 1) View.VISIBLE else View.GONE
        binding.vVote.visibility = if (this.expert?.voteLabel == true) View.VISIBLE else View.GONE
        // A positive trustLabel replaces the vote badge. For example, trustLabel 3 shows "3月" in
        // voteLayout and hides vVote even when voteLabel is true.
        if ((this.expert?.trustLabel ?: 0) > 0) {
            binding.voteLayout.visibility = View.VISIBLE
            binding.returningCustomerText.text = "${this.expert?.trustLabel ?: 0}月"
            binding.vVote.visibility = View.GONE
        } else {
            binding.voteLayout.visibility = View.GONE
        }


        // The avatar ring animation plays only for liveRoomStatus 2; the night-mode check picks
        // the dark asset.
        val isLive = this.expert?.liveVo?.liveRoomStatus == 2
        if (isLive) {
            binding.vLottie.visibility = View.VISIBLE
            binding.vLottie.setAnimation(
                if (ThemeHelper.isNightMode(context)) {
                    "lottie/live_avatar_dark.json"
                } else {
                    "lottie/live_avatar.json"
                }
            )
            binding.vLottie.playAnimation()
        } else {
            // INVISIBLE rather than GONE keeps the ring's space in the layout, and the cancel
            // stops the animation left over from a recycled row.
            binding.vLottie.visibility = View.INVISIBLE
            binding.vLottie.cancelAnimation()
        }
        // Same condition as isLive. While live, the trend slot shows the live icon instead of the
        // trend animation.
        val isLiveIcon = this.expert?.liveVo?.liveRoomStatus == 2
        if (isLiveIcon) {
            binding.vExpTrendGif.visibility = View.VISIBLE
            binding.vExpTrendGif.setAnimation(
                if (ThemeHelper.isNightMode(context)) {
                    "lottie/live_icon_dark.json"
                } else {
                    "lottie/live_icon.json"
                }
            )
            binding.vExpTrendGif.playAnimation()
        } else {
            if (this.expert?.trend != 0) {
                binding.vExpTrendGif.visibility = View.VISIBLE
                // The asset name is built from the trend value; for example, trend 2 loads
                // "lottie/lottie_trend_2.json".
                binding.vExpTrendGif.setAnimation("lottie/lottie_trend_${this.expert?.trend}.json")
                binding.vExpTrendGif.playAnimation()
            } else {
                binding.vExpTrendGif.visibility = View.GONE
                binding.vExpTrendGif.cancelAnimation()
            }

        }

        // With a null hasFollowed, the follow button keeps its background and enabled state from
        // the previous bind.
        if (this.expert?.hasFollowed.let { it != null }) {
            updateFollowButton(this.expert?.hasFollowed)
        }


        // The live button is shown only when liveVo exists and has a non-empty buttonText.
        if (!this.expert?.liveVo?.buttonText.isNullOrEmpty() && this.expert!!.liveVo != null) {
            binding.vLiveBtn.visibility = View.VISIBLE

            this@LiveExpVH.expert!!.liveVo?.let { liveRoomAll ->
                binding.vLiveBtn.text = liveRoomAll.buttonText ?: ""
                val status = liveRoomAll.liveRoomStatus ?: 0
                // A status below 3 with hasBought exactly false gets a solid orange background and
                // white text. A null status counts as 0, and a null hasBought falls to the tinted
                // style.
                if (status < 3 && liveRoomAll.hasBought == false) {
                    binding.vLiveBtn.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.bet_color_orange)
                    )
                    binding.vLiveBtn.setTextColor(ContextCompat.getColor(context, com.netease.loginapi.R.color.white))
                } else {
                    binding.vLiveBtn.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor("#1AFF6E25")
                    )
                    binding.vLiveBtn.setTextColor(ContextCompat.getColor(context, R.color.bet_color_orange))
                }
            }

        } else {
            binding.vLiveBtn.visibility = View.GONE
        }

        val stringBuilder = SpannableStringBuilder()
        // A title is built only when liveId is set; otherwise a fixed placeholder text is shown.
        if (this.expert?.liveVo?.liveId != null && this.expert?.liveVo != null) {
            this.expert?.liveVo.let { data ->
                if (data?.liveStatusDesc.isNullOrEmpty()) {

                    // With no status description, two spaces are appended and the icon span covers
                    // only the first one, leaving the second as a gap before the title.
                    val stringBuilder1 = SpannableStringBuilder()
                    stringBuilder1.append("  ")

                    val drawable =
                        AppCompatResources.getDrawable(context, R.drawable.ic_live)
                    // The drawable is rasterised and scaled to 16dp square, so the badge size does
                    // not depend on the drawable's own bounds.
                    val originalBitmap = drawable?.toBitmap()
                    var bitmap: Bitmap? = null
                    if (originalBitmap != null) {
                        bitmap = Bitmap.createScaledBitmap(
                            originalBitmap,
                            DeviceUtil.dpToPx(context, 16f),
                            DeviceUtil.dpToPx(context, 16f),
                            true
                        )
                    }
                    // If the drawable could not be loaded, no badge is prefixed and the title
                    // appears alone.
                    bitmap?.let {
                        stringBuilder1.setSpan(RoundedImageSpan(context, it), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        stringBuilder.append(stringBuilder1)
                    }
                } else {
                    // The padding spaces give the pill badge room around the description; the span
                    // covers the whole padded text.
                    val text = " ${data?.liveStatusDesc} "

                    val drawable =
                        AppCompatResources.getDrawable(context, R.drawable.ic_live)
                    val originalBitmap = drawable?.toBitmap()
                    var bitmap: Bitmap? = null
                    if (originalBitmap != null) {
                        bitmap = Bitmap.createScaledBitmap(
                            originalBitmap,
                            DeviceUtil.dpToPx(context, 16f),
                            DeviceUtil.dpToPx(context, 16f),
                            true
                        )
                    }
                    // The pill combines the 16dp icon with text drawn at 10sp; the integer
                    // arguments are layout sizes passed to CircleImageSpan.
                    val circleImageSpan = CircleImageSpan(
                        context,
                        bitmap,
                        Paint.Style.FILL,
                        Color.parseColor("#FF6E25"),
                        Color.parseColor("#1AFF935D"),
                        Color.parseColor("#1AFF6E25"),
                        DeviceUtil.spToPx(context, 10f),
                        25,
                        10,
                        10,
                        10,
                        20,
                        20,
                        16
                    )
                    val stringBuilder1 = SpannableStringBuilder()
                    stringBuilder1.append(text)
                    stringBuilder1.setSpan(
                        circleImageSpan,
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stringBuilder.append(stringBuilder1)
                }
                // The title is parsed as HTML, so markup from the server is rendered as styled
                // text; a null title adds nothing.
                stringBuilder.append(Html.fromHtml(data?.title ?: ""))

            }
            binding.vExpLiveTitle.text = stringBuilder
        } else {
            binding.vExpLiveTitle.text = "暂无直播动态"
        }
    }

    companion object {
        /**
         * The row is inflated against the parent for its layout params but not attached, since
         * RecyclerView attaches holder views itself.
         */
        fun create(parent: ViewGroup, mFragment: BaseFragment): LiveExpVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_layout_exp_live_vh, parent, false)
            return LiveExpVH(view, mFragment)
        }
    }
}
