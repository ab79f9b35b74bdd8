/*
 * Shows a resident expert's avatar and name as a chat-room row, and on tap opens a bubble popup
 * with the expert's profile, follower count, a follow button and a shortened description. The
 * description ends in a clickable "详情" link and a red arrow. The init block fills the row, creates
 * the popup window and calls bindData to fill the popup layout before setting that layout as the
 * bubble content. Tapping the row logs tracking events and shows the bubble under it. The follow
 * button checks login and self-follow before handing off to FollowManager.
 */
package com.netease.lottery.competition.details.fragments.chat.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.databinding.PopupviewChatExpBinding
import com.netease.lottery.databinding.ViewChatExpBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R
import follow.FollowManager
import ui.span.CenterImageSpan

class ChatExpView constructor(
    var mFragment: ChatFragment,
    private var mExpInfo: ExpDetailModel,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, inflate returns the root passed in, so view is this
     * ChatExpView itself and binding binds against it.
     */
    private val view: View =
        LayoutInflater.from(context).inflate(R.layout.view_chat_exp, this, true)

    val binding: ViewChatExpBinding by lazy { ViewChatExpBinding.bind(view) }

    /**
     * Created without a parent on first access, which happens in bindData during init; it is then
     * handed to popupWindow as its content.
     */
    private val popLayout: PopupviewChatExpBinding by lazy {
        PopupviewChatExpBinding.inflate(LayoutInflater.from(context))
    }

    private var popupWindow: BubblePopupWindow? = null

    /**
     * The popup layout is filled by bindData and given its click listener before setBubbleContent
     * attaches it, so the bubble never shows an empty layout.
     */
    init {
        GlideUtil.loadCenterCropImageWithError(
            context,
            mExpInfo.avatar,
            binding.expAvatar,
            R.mipmap.default_avatar_150
        )
        binding.expName.text = UserUtil.cutText(mExpInfo.nickname, 12)
        popupWindow = BubblePopupWindow(context)
        bindData()

        popLayout.followButton.setOnClickListener {
            onFollowClick(context, it)
        }

        popupWindow?.setBubbleContent(popLayout.root)
        setOnClickListener {
            onExpertClick(it)
        }
    }

    /**
     * Not logged in sends the user to login with link info from the fragment's page info;
     * following one's own account is refused with a toast.
     */
    private fun onFollowClick(context: Context, v: View) {
        if (!UserUtil.isLogin()) {
            LoginActivity.launch(
                mFragment.activity,
                mFragment.pageInfo.createLinkInfo("", "1")
            )
            ToastHelper.showToast("登录后关注")
            return
        }

        if (UserUtil.getUserId() == mExpInfo.userId) {
            ToastHelper.showToast("不能关注自己")
            return
        }

        // The button stays disabled after the request; only updateFollowButton enables it again,
        // and in this class that is reached through bindData.
        popLayout.followButton.isEnabled = false
        FollowManager.follow(
            (context as Activity),
            mExpInfo.hasFollowed,
            mExpInfo.userId
        )
    }

    /**
     * Both tracking calls run on every tap, before the bubble is shown below the row with the
     * row's width as the last argument.
     */
    private fun onExpertClick(view: View) {
        // 数据埋点
        GalaxyTracker.logEvent("Match_Tab", "聊天室-驻场专家点击")
        MatchEventTracker.trackOpenResidentExpert(mExpInfo.userId)

        popupWindow?.showBubbleAt(
            view,
            Gravity.BOTTOM,
            view.width.toFloat()
        )
    }

    /**
     * Because of attachToRoot, this returns the ChatExpView itself.
     */
    fun getView(): View {
        return view
    }

    /**
     * The span opens the expert's profile page, tagged with "聊天室" link info and the given account
     * type.
     */
    private fun createFollowSpan(
        color: Int,
        isLine: Boolean,
        expId: Long,
        accountType: Int?
    ): ColoredClickableSpan {
        return object : ColoredClickableSpan(context, color, isLine) {
            override fun onClick(widget: View) {
                ExpInfoProfileFragment.launch(
                    context, mFragment.pageInfo.createLinkInfo(
                        "聊天室",
                        ""
                    ), expId, accountType = accountType
                )
                // After the click, the TextView's highlight color becomes transparent, so the
                // tapped link does not stay visibly highlighted.
                popLayout.description.highlightColor =
                    ContextCompat.getColor(context, com.netease.loginapi.R.color.transparent)
            }
        }
    }

    /**
     * Followed shows "已关注" with text4 and the follow_false background; not followed shows "关注"
     * with text5 and the follow_true background.
     */
    private fun updateFollowButton(followed: Boolean) {
        popLayout.followButton.isEnabled = true
        if (followed) {
            popLayout.followButton.text = "已关注"
            popLayout.followButton.setTextColor(ContextCompat.getColor(context, R.color.text4))
            popLayout.followButton.setBackgroundResource(R.drawable.shape_exp_head_follow_false)
        } else {
            popLayout.followButton.text = "关注"
            popLayout.followButton.setTextColor(ContextCompat.getColor(context, R.color.text5))
            popLayout.followButton.setBackgroundResource(R.drawable.shape_exp_head_follow_true)
        }
    }

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * Rebuilds every popup field from mExpInfo, so calling it again refreshes the popup, including
     * the follow button state.
     */
    @SuppressLint("SetTextI18n")
    fun bindData() {
        GlideUtil.loadCenterCropImageWithError(
            context,
            mExpInfo.avatar,
            popLayout.expAvatar,
            R.mipmap.default_avatar_150
        )
        popLayout.expName.text = UserUtil.cutText(mExpInfo.nickname, 12)
        popLayout.slogan.text = mExpInfo.slogan
        updateFollowButton(mExpInfo.hasFollowed)
        popLayout.fans.text = "${mExpInfo.follower}粉丝"
        // Example: description "abc" gives "abc 详情 " of length 7; detailsStart is 3, so the link
        // covers indexes 3 to 7. If the description itself holds " 详情 ", indexOf finds that
        // earlier spot and the link starts there.
        val descriptionContent = UserUtil.cutText(mExpInfo.description, 80) + " 详情 "
        val spannableDescription = SpannableStringBuilder(descriptionContent)
        val detailsStart = descriptionContent.indexOf(" 详情 ")
        spannableDescription.setSpan(
            createFollowSpan(
                R.color.text_red1,
                false,
                mExpInfo.userId,
                mExpInfo.accountType
            ), detailsStart, descriptionContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // arrow
        val spannableArrow = SpannableStringBuilder(" ")
        // The arrow is one space replaced by an image span tinted text_red1; the link span is
        // exclusive at its end, so appended text is not part of the link.
        val imageSpan = CenterImageSpan(context, R.mipmap.arrow_right_red, false)
        imageSpan.drawable.setTint(context.getColor(R.color.text_red1))
        spannableArrow.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableDescription.append(spannableArrow);
        popLayout.description.text = spannableDescription
        // Without LinkMovementMethod the ClickableSpan would not get taps.
        popLayout.description.movementMethod = LinkMovementMethod.getInstance()

    }
}
