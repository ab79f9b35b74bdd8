/*
 * Shows a chat-room user's profile popup. It first displays the avatar and nickname already held
 * in userInfo, then fetches a PersonalInfoModel and fills the body. A regular user gets VIP tips
 * and pour-level progress bars; an expert gets a slogan, a follower count, a follow button and a
 * linked description. All state changes go through updateStatus, whose integer code is also read
 * by the retry handler, so loading, failure and empty states share errorLayout. The fetched model
 * is kept in personalInfo so the follow callback can edit it and re-render through status 5
 * without another request.
 */
package com.netease.lottery.manager.popup.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.DialogPersonalInfoBinding
import com.netease.lottery.databinding.ItemChatPourLevelViewBinding
import com.netease.lottery.databinding.ItemPersonalInfoTipsBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ChatPourLevel
import com.netease.lottery.model.CommonUserData
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.model.PersonalInfoModel
import com.netease.lottery.model.VipLevel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R
import follow.FollowManager
import ui.span.CenterImageSpan

/**
 * 聊天室，个人信息弹窗
 */
class PersonalInfoDialog(
    context: Context,
    private val userInfo: UserInfo,
    private val mqName: String?,
    private val channelId: Long?,
    private val fragment: BaseFragment?,
) : Dialog(context, R.style.NormalDialog) {

    /**
     * Returns the dialog typed as the base Dialog and only forwards its arguments to the
     * constructor.
     */
    companion object {

        fun create(
            context: Context,
            model: UserInfo,
            mqName: String?,
            channelId: Long?,
            fragment: BaseFragment?,
        ): Dialog {
            return PersonalInfoDialog(context, model, mqName, channelId, fragment)
        }

    }

    /**
     * Inflated once on first access through the dialog's layoutInflater; every later read of
     * binding returns this same instance.
     */
    private val bindingLazy by lazy {
        DialogPersonalInfoBinding.inflate(layoutInflater)
    }

    private val binding: DialogPersonalInfoBinding
        get() {
            return bindingLazy
        }

    /**
     * Holds the last value passed to updateStatus, using the codes in its doc comment;
     * onRetryClick reads it so a reload is allowed only after a failure (1).
     */
    private var status = 0
    /**
     * Result of the last successful fetch. It is null until then or if the response had no data,
     * and the follow listener mutates its expertData in place.
     */
    private var personalInfo: PersonalInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        loadPersonalInfo()
    }

    private fun initViews() {
        // Clears the rows that the bind methods add. The avatar and nickname from userInfo are
        // shown until fetched data replaces them.
        binding.tips.removeAllViews()
        binding.chatPourLevelLayout.removeAllViews()

        GlideUtil.loadImageWithPlaceholder(
            context,
            userInfo.avatar,
            binding.avatar,
            R.mipmap.default_avatar_174
        )

        binding.name.text = userInfo.nickname

        binding.errorLayout.setOnClickListener(::onRetryClick)
        binding.close.setOnClickListener(::onDismissClick)
        binding.follow.setOnClickListener(::onFollowClick)
    }

    private fun onRetryClick(view: View) {
        // Taps on errorLayout are ignored while loading (3), on the no-badge message (2) and in
        // any other state, so only a failed load can be retried.
        if (status == 1) {
            loadPersonalInfo()
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onFollowClick(view: View) {
        // Stays disabled until FollowEventListener or updateFollowButton re-enables it, so the
        // button cannot be tapped again while a follow call is pending.
        binding.follow.isEnabled = false
        FollowManager.follow(
            fragment?.activity,
            personalInfo?.expertData?.hasFollowed,
            personalInfo?.expertData?.userId,
            FollowEventListener(this)
        )
    }

    private fun loadPersonalInfo() {
        // Shows the loading state before the request. If userId is null, no request is made and
        // the dialog stays in this state; a null channelId is sent as 0.
        updateStatus(3)
        userInfo.userId?.toLong()?.apply {
            RetrofitClient.apiService.getPersonalInfo(
                this, mqName, channelId ?: 0L
            ).enqueue(object :
                BaseCallback<ApiBaseKotlin<PersonalInfoModel>>() {
                override fun onSuccess(result: ApiBaseKotlin<PersonalInfoModel>?) {
                    // A null body or null data still moves to status 5, where a null userType
                    // falls to the else branch and shows the no-badge message (2).
                    personalInfo = result?.data
                    updateStatus(5)
                }

                // Any failure shows the retry prompt, and status 1 is what makes errorLayout
                // accept a reload tap.
                override fun onFailureDetail(code: Int, message: String?) {
                    updateStatus(1)
                }
            })
        }
    }

    /**
     * Re-enables the button in both cases, since onFollowClick disabled it; the text, color and
     * background switch between the followed and not-followed look.
     */
    private fun updateFollowButton(hasFollowed: Boolean) {
        binding.follow.isEnabled = true
        if (hasFollowed) {
            binding.follow.text = "已关注"
            binding.follow.setTextColor(ContextCompat.getColor(context, R.color.text4))
            binding.follow.setBackgroundResource(R.drawable.shape_exp_head_follow_false)
        } else {
            binding.follow.text = "关注"
            binding.follow.setTextColor(ContextCompat.getColor(context, R.color.text5))
            binding.follow.setBackgroundResource(R.drawable.shape_exp_head_follow_true)
        }
    }

    /**
     * 状态 1：加载失败 2：暂无徽章 3：加载中 5：加载完成
     */
    @SuppressLint("SetTextI18n")
    private fun updateStatus(status: Int) {
        // Stored before branching so onRetryClick sees the current state. When status 5 delegates
        // to status 2, the stored value becomes 2.
        this.status = status
        when (status) {
            5 -> {
                // userType 0 binds commonUserData and 1 binds expertData; any other value,
                // including a null model, shows the no-badge message. Status 5 sets no visibility
                // itself, because the bind methods do that.
                when (personalInfo?.userType) {
                    0 -> bindCommonUserInfo(personalInfo?.commonUserData)
                    1 -> bindExpertInfo(personalInfo?.expertData)
                    else -> updateStatus(2)
                }
            }

            // States 3, 2, 1 and any other code all hide both content panels and reuse
            // errorLayout, differing only in the spinner and the message.
            3 -> {
                binding.chatPourLevelLayout.isVisible = false
                binding.expertLayout.isVisible = false
                binding.errorLayout.isVisible = true
                binding.loading.isVisible = true
                binding.errorText.text = "loading……"
            }

            2 -> {
                binding.chatPourLevelLayout.isVisible = false
                binding.expertLayout.isVisible = false
                binding.errorLayout.isVisible = true
                binding.loading.isVisible = false
                binding.errorText.text = "此人很懒，暂无徽章"
            }

            1 -> {
                binding.chatPourLevelLayout.isVisible = false
                binding.expertLayout.isVisible = false
                binding.errorLayout.isVisible = true
                binding.loading.isVisible = false
                binding.errorText.text = context.getString(R.string.default_click_load)
            }

            else -> {
                binding.chatPourLevelLayout.isVisible = false
                binding.expertLayout.isVisible = false
                binding.errorLayout.isVisible = true
                binding.loading.isVisible = false
                binding.errorText.text = "数据异常"
            }
        }
    }

    private fun bindPourLevels(chatPourLevel: List<ChatPourLevel?>?) {
        // Rebuilds one row per level, and a null list leaves the container empty. Each row is
        // inflated without attaching and is added explicitly at the end of its loop pass.
        binding.chatPourLevelLayout.removeAllViews()
        chatPourLevel?.forEach { level ->
            val binding = ItemChatPourLevelViewBinding.inflate(
                LayoutInflater.from(context), this.binding.chatPourLevelLayout, false
            )
            GlideUtil.loadImageSimple(context, level?.icon, binding.icon)
            // A nextLevelPoint of -1 marks the top level, so the bar is drawn full and the text
            // says the highest level is reached.
            if (level != null && level.nextLevelPoint != null && level.nextLevelPoint == -1) {
                binding.levelProgress.max = 100
                binding.levelProgress.progress = 100
                binding.levelText.text = "已达到最高等级"
                binding.levelName.text = level.levelName
            } else {
                binding.levelName.text = level?.levelName
                // Otherwise the bar covers only the current level's range. Example: point 100,
                // nextLevelPoint 300 and userPoint 150 give max 200, progress 50 and the text
                // 150/300 followed by the next level name. Null points count as 0 in the bar but
                // print as null in the text.
                binding.levelProgress.max = (level?.nextLevelPoint ?: 0) - (level?.point ?: 0)
                binding.levelProgress.progress = (level?.userPoint ?: 0) - (level?.point ?: 0)
                binding.levelText.text =
                    "${level?.userPoint}/${level?.nextLevelPoint} 下一级:${level?.nextLevelName}"
            }
            // Qualified because the local binding shadows the dialog's binding inside the loop.
            this@PersonalInfoDialog.binding.chatPourLevelLayout.addView(binding.root)
        }
    }

    /**
     * Shows the expert panel and hides the others. If expertData is null, the panel is shown with
     * nothing bound, and the header keeps the values from initViews.
     */
    private fun bindExpertInfo(expertData: ExpDetailModel?) {
        binding.chatPourLevelLayout.isVisible = false
        binding.expertLayout.isVisible = true
        binding.errorLayout.isVisible = false
        expertData?.apply {
            GlideUtil.loadImageWithPlaceholder(
                context,
                avatar,
                binding.avatar,
                R.mipmap.default_avatar_174
            )

            binding.name.text = nickname

            // Reuses the VIP tip row layout for the slogan and the follower count; neither entry
            // has an icon, so no icon is shown.
            val tipList = listOf(
                VipLevel(levelName = slogan),
                VipLevel(levelName = "${follower}粉丝")
            )
            bindVipLevels(tipList)

            // Reads hasFollowed from the model, which the follow listener updates before it calls
            // updateStatus(5).
            updateFollowButton(hasFollowed)

            // The description is shortened with UserUtil.ellipsize at limit 80, then a link label
            // with surrounding spaces is appended. The clickable span runs from that label to the
            // end of the text.
            val description = "${UserUtil.ellipsize(this.description, 80)} 详情 "
            val spannable = SpannableStringBuilder(description)
            spannable.setSpan(
                createProfileSpan(
                    R.color.text_red1, false, userId, accountType
                ),
                description.indexOf(" 详情 "),
                description.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A one-character space carries a centered arrow image tinted with the link color. It
            // is appended after the label, outside the clickable span.
            val space = SpannableStringBuilder(" ")
            val span = CenterImageSpan(context, R.mipmap.arrow_right_red, false)
            span.drawable.setTint(context.getColor(R.color.text_red1))
            space.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.append(space)
            binding.expertDesc.text = spannable
            // LinkMovementMethod is needed for the ClickableSpan in this TextView to receive taps.
            binding.expertDesc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Shows the pour-level panel, and a null commonUserData binds nothing. With no pour levels it
     * falls back to status 2, which hides the panel again and shows the no-badge message, while
     * the VIP tips already added are left in place.
     */
    private fun bindCommonUserInfo(commonUserData: CommonUserData?) {
        binding.chatPourLevelLayout.isVisible = true
        binding.expertLayout.isVisible = false
        binding.errorLayout.isVisible = false
        commonUserData?.apply {
            GlideUtil.loadImageWithPlaceholder(
                context,
                avatar,
                binding.avatar,
                R.mipmap.default_avatar_174
            )
            binding.name.text = nickname
            bindVipLevels(vipLevel)

            if (chatPourLevel.isNullOrEmpty()) {
                updateStatus(2)
            } else {
                bindPourLevels(chatPourLevel)
            }
        }
    }

    /**
     * Adds one tip row per entry and hides the divider on the first row, so dividers only separate
     * rows. The icon view is shown and loaded only when the entry has a non-empty icon value.
     */
    private fun bindVipLevels(vipLevel: List<VipLevel?>?) {
        binding.tips.removeAllViews()
        vipLevel?.forEachIndexed { index, level ->
            val binding = ItemPersonalInfoTipsBinding.inflate(
                LayoutInflater.from(context), this.binding.tips, false
            )
            binding.divider.isVisible = index != 0
            binding.name.text = level?.levelName
            binding.icon.isVisible = !level?.icon.isNullOrEmpty()
            if (!level?.icon.isNullOrEmpty()) {
                GlideUtil.loadImageSimple(context, level?.icon, binding.icon)
            }
            this@PersonalInfoDialog.binding.tips.addView(binding.root)
        }
    }

    /**
     * Lets bindExpertInfo pass only the color, the isLine flag, and the expert's id and account
     * type. The dialog reference gives the span access to the hosting fragment.
     */
    private fun createProfileSpan(
        color: Int, isLine: Boolean, expId: Long, accountType: Int?,
    ): ColoredClickableSpan {
        return ExpertProfileSpan(color, isLine, this, expId, accountType)
    }

    /**
     * A nested, non-inner class that holds the dialog explicitly.
     */
    private class ExpertProfileSpan(
        color: Int,
        isLine: Boolean,
        private val dialog: PersonalInfoDialog,
        private val expId: Long,
        private val accountType: Int?,
    ) : ColoredClickableSpan(dialog.context, color, isLine) {

        override fun onClick(v: View) {
            // Builds link info from the fragment's pageInfo with the chat-room label; with no
            // fragment, linkInfo is null and launch still runs.
            val pageInfo = dialog.fragment?.pageInfo
            val linkInfo = pageInfo?.createLinkInfo(
                "聊天室", ""
            )
            ExpInfoProfileFragment.launch(this.context, linkInfo, expId, accountType = accountType)
        }

    }

    /**
     * Receives FollowManager's result. On success it stores the new follow state and moves the
     * follower count by one before re-rendering; on failure it re-renders with the unchanged
     * state.
     */
    private class FollowEventListener(
        private val dialog: PersonalInfoDialog,
    ) : FollowManager.FollowListener {
        override fun onFollowEvent(event: FollowEvent) {
            // 如果不显示，就直接返回
            if (!dialog.isShowing) return
            // Re-enabled even when personalInfo or expertData is null, so the button is not left
            // disabled in that case.
            dialog.binding.follow.isEnabled = true
            dialog.personalInfo?.expertData?.apply {
                if (event.isRequestSuccess) {
                    hasFollowed = event.hasFollow
                    if (event.hasFollow) {
                        follower++
                    } else {
                        follower--
                    }
                }
                // Status 5 rebinds the whole panel from the mutated model, including the follower
                // tip. The next call then applies the same hasFollowed value to the button again.
                dialog.updateStatus(5)
                dialog.updateFollowButton(hasFollowed)
            }
        }

    }

}
