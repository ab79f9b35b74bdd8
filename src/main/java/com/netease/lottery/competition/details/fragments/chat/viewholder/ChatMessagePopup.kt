/*
 * Shows a small popup beside a chat item that offers actions on either a chat message (copy,
 * report) or a chat user (mention, view profile, block). The isAccusation flag chooses which setup
 * runs in onViewCreated. Both setups toggle views in one shared layout, show the up or down arrow
 * by isTopHalfScreen, and wire the click handlers. Each action handler records tracking events,
 * performs or opens its follow-up, then dismisses the popup. A Handler posts a three-second
 * auto-dismiss, and onDismiss cancels it.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.graphics.drawable.Drawable
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.ASMPrivacyUtil
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.database.repository.HideUserRepository
import com.netease.lottery.databinding.PopupwindowChatMessageBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.AccusationDialog
import com.netease.lottery.manager.popup.dialog.PersonalInfoDialog
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.MessageModel
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

class ChatMessagePopup(
    private val fragment: BaseFragment,
    private val matchId: Long,
    val userInfo: UserInfo,
    private val xOffset: Int,
    private val yOffset: Int,
    private val isTopHalfScreen: Boolean,
    private val liveChatBody: LiveChatBody? = null,
    private val isAccusation: Boolean = false
) : BasePopupWindow(fragment) {

    /**
     * Binds lazily to contentView, so it must not be read before the init block has set the
     * content view.
     */
    val binding by lazy { PopupwindowChatMessageBinding.bind(contentView) }
    /**
     * A Handler made without a Looper argument binds to the looper of the thread that builds the
     * popup. It carries only the auto-dismiss callback.
     */
    private val handler = Handler()

    init {
        // Inflates the layout shared by both modes. Each setup method then hides the rows that
        // mode does not need.
        setContentView(R.layout.popupwindow_chat_message)
    }

    /**
     * Saves the block on a background coroutine and shows the toast at once, without waiting for
     * the insert to finish. A null userId skips the insert, but the toast still appears.
     */
    private fun hideUser() {
        GlobalScope.launch(Dispatchers.IO) {
            userInfo.userId?.run {
                HideUserRepository.instance.insertHideUser(0L, this)
            }
        }
        ToastHelper.showToast("")
    }

    private fun setupMessageLayout() {
        // Compares the message author with the logged-in user, not the constructor's userInfo.
        // With a null liveChatBody the left side is null.
        val isMesSelf = liveChatBody?.data?.userInfo?.userId == UserUtil.getUserId()

        // Only one arrow shows: above the popup when the anchor is in the top half of the screen,
        // below it otherwise. The next two lines centre it at bias 0.5, while the user layout uses
        // 0.2.
        binding.arrowUp.visibility = if (isTopHalfScreen) View.VISIBLE else View.GONE
        binding.arrowDown.visibility = if (isTopHalfScreen) View.GONE else View.VISIBLE
        (binding.arrowUp.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 0.5f
        (binding.arrowDown.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 0.5f
        binding.copy.visibility = View.VISIBLE

        // The user's own messages cannot be reported, so the report row and its divider are hidden
        // for them.
        binding.divider2.visibility = if (isMesSelf) View.GONE else View.VISIBLE
        binding.accusation.visibility = if (isMesSelf) View.GONE else View.VISIBLE
        // Every user-mode row is hidden here because the layout is shared with user mode.
        binding.callTa.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.viewProfile.visibility = View.GONE
        binding.divider1.visibility = View.GONE
        binding.viewHide.visibility = View.GONE

        // The method references pass the clicked View to each handler, and the handlers ignore it.
        binding.copy.setOnClickListener(this::copyMessage)
        binding.accusation.setOnClickListener(this::reportMessage)
    }

    private fun copyMessage(view: View) {
        MatchEventTracker.trackCopyChat(liveChatBody?.data?.msgId)
        val data = liveChatBody?.data

        // Only a MessageModel payload supplies text. Any other payload, or a missing one, copies
        // an empty string.
        val content = (data as? MessageModel)?.content

        val clip = ClipData.newPlainText("copy", content ?: "")
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
            // When privacy consent has not been given, the clip goes through ASMPrivacyUtil
            // instead of the system ClipboardManager. If the clipboard service is unavailable,
            // nothing is copied, but the popup still closes.
            if (ASMPrivacyUtil.isPrivacyNotAgreed()) {
                ASMPrivacyUtil.setPrimaryClip(clip)
            } else {
                it.setPrimaryClip(clip)
            }
        }
        dismiss()
    }

    private fun reportMessage(view: View) {
        MatchEventTracker.trackReportChat(liveChatBody?.data?.msgId)
        // create may return null, and then no dialog appears.
        AccusationDialog.create(context, liveChatBody)?.show()
        dismiss()
    }

    /**
     * Hides the message-mode rows. The user-mode rows keep the layout's default visibility unless
     * they are hidden below.
     */
    private fun setupUserLayout() {
        binding.arrowUp.visibility = if (isTopHalfScreen) View.VISIBLE else View.GONE
        binding.arrowDown.visibility = if (isTopHalfScreen) View.GONE else View.VISIBLE
        (binding.arrowUp.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 0.2f
        (binding.arrowDown.layoutParams as? ConstraintLayout.LayoutParams)?.horizontalBias = 0.2f
        binding.copy.visibility = View.GONE
        binding.divider2.visibility = View.GONE
        binding.accusation.visibility = View.GONE

        // For the logged-in user's own entry, only the profile row stays, with a new label. The
        // null check stops a missing userId from matching.
        if (userInfo.userId != null && userInfo.userId == UserUtil.getUserId()) {
            binding.callTa.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            binding.viewHide.visibility = View.GONE

            binding.viewProfile.text = "查看我的简介"
        }

        // Level 6 and level 7 users get no block row or divider. Other levels are unaffected.
        when (userInfo.userLevelId) {
            ChatUserLevel.CHAT_USER_LEVEL_6.levelId -> {
                binding.divider1.visibility = View.GONE
                binding.viewHide.visibility = View.GONE
            }
            ChatUserLevel.CHAT_USER_LEVEL_7.levelId -> {
                binding.divider1.visibility = View.GONE
                binding.viewHide.visibility = View.GONE
            }
        }

        binding.callTa.setOnClickListener(this::chatWithUser)
        binding.viewProfile.setOnClickListener(this::viewUserDetail)
        binding.viewHide.setOnClickListener(this::blockUser)
    }

    private fun chatWithUser(view: View) {
        GalaxyTracker.logEvent("Match_Tab", "聊天室-安特用户")
        MatchEventTracker.trackMentionUser(userInfo.userId)
        // Logged-out users are sent to login instead of getting a mention, and the popup closes in
        // both cases. The mention path needs fragment to be a ChatFragment, because the cast
        // throws for any other type.
        if (UserUtil.isLogin().not()) {
            LoginActivity.LAUNCHER.start(
                context,
                fragment.getPageInfo().createLinkInfo()
            )
        } else {
            (fragment as ChatFragment?)?.insertAtUser(userInfo)
            GalaxyTracker.logEvent("MatchDetailV2", "")
        }
        dismiss()
    }

    private fun viewUserDetail(view: View) {
        GalaxyTracker.logEvent("Match_Tab", "聊天室-查看用户详情")
        MatchEventTracker.trackOpenUserProfile(userInfo.userId)

        // Reads the match id from the parent CompetitionMainFragment, not from the constructor's
        // matchId. It falls back to 0 when the parent is of another type.
        val matchId = (fragment.parentFragment as? CompetitionMainFragment)?.matchId ?: 0L
        PersonalInfoDialog.create(
            context, userInfo, "liveChat", matchId, fragment
        ).show()

        GalaxyTracker.logEvent("MatchDetailV2", "聊天室-查看用户详情")
        dismiss()
    }

    private fun blockUser(view: View) {
        GalaxyTracker.logEvent("MatchDetailV2", "聊天室-屏蔽用户")
        MatchEventTracker.trackBlockUser(userInfo.userId)
        // Builds the confirmation dialog from the popup's context and shows it before the popup
        // dismisses itself. Only the positive button calls hideUser.
        NormalDialog.NormalDialogBuilder(this.context)
            .setTitle(context.getString(R.string.warm_prompt))
            .setMessage(context.getString(R.string.hide_user_tips))
            .setNegativeButton("") { view ->
                this.dismiss()
            }
            .setPositiveButton("") { view ->
                this.hideUser()
            }
            .build().show()
        dismiss()
    }

    private fun dismissDelayed() {
        // The isShowing check stops the timed callback from dismissing a popup that is no longer
        // shown.
        if (isShowing) {
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        // The null background, start/top gravity aligned to the anchor's side, and the constructor
        // offsets together place the popup relative to its anchor.
        setBackground(null as Drawable?)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setPopupGravity(Gravity.START or Gravity.TOP)
        setOffsetX(xOffset)
        setOffsetY(yOffset)

        if (isAccusation) {
            setupMessageLayout()
        } else {
            setupUserLayout()
        }

        // Close the popup automatically after three seconds
        handler.postDelayed({ dismissDelayed() }, 3_000)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removes the pending auto-dismiss callback so it cannot outlive this popup. The null
        // token clears every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    interface UserActionListener {
        fun onUserSelected(user: UserInfo)
    }
}
