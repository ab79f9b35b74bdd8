/*
 * Renders a red-package chat message and routes taps on its grab area. bind stores the
 * LiveChatBody, writes the sender nickname and calls updateView, which sets the background,
 * description and either a countdown or a result label by status. The init click listener checks
 * login, the fragment's block flag and the countdown before opening the grab popup or the detail
 * page. refresh redraws only while the model's updateFlag is true, and updateView clears that
 * flag.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import app.chat.span.ChatNicknameFormatter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.GrabRedPackagePopup
import com.netease.lottery.competition.details.fragments.red_pocket.details.RedPocketDetailFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.ItemMessageChatRedPackageBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageMessageModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class ChatRedPackageVH(
    itemView: View,
    mFragment: BaseFragment
) : BaseMessageVH(itemView, mFragment), Refreshable {

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): ChatRedPackageVH {
            return ChatRedPackageVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_chat_red_package, parent, false), mFragment
            )
        }
    }

    val binding by lazy { ItemMessageChatRedPackageBinding.bind(itemView) }
    /**
     * Set by bind and read by the click listener through redPackageModel, so taps act on the most
     * recently bound message.
     */
    private var chatBody: LiveChatBody? = null

    init {

        // Checks run in order and the first failing one ends the tap: login, the account block
        // flag (only when hosted by ChatFragment), then the countdown.
        binding.grabLayout.setOnClickListener {
            if (!UserUtil.isLogin()) {
                LoginActivity.start(context)
                return@setOnClickListener
            }
            if (mFragment is ChatFragment) {
                if (mFragment.getViewModelUser()?.isBlock == 1) {
                    ToastHelper.showToast("您的账户异常")
                    return@setOnClickListener
                }
            }
            // With status 1 and cutdown 5, a toast shows 5 and nothing opens; cutdown 0 falls
            // through to the popup.
            if (redPackageModel?.status == 1 && (redPackageModel?.cutdown ?: 0L) > 0) {
                ToastHelper.showToast("${redPackageModel?.cutdown}秒后开抢哦~")
                return@setOnClickListener
            }
            // Any other status, including a missing model, opens the detail page with the
            // package's redBizId, which may be null.
            if (redPackageModel?.status == 1) {
                (mFragment as? ChatFragment)?.let {
                    GrabRedPackagePopup.create(it, chatBody, it.matchId, it.getCategoryId())?.showPopupWindow()
                }
            } else {
                RedPocketDetailFragment.start(
                    context,
                    (chatBody?.data as? ChatGrabRedPackageMessageModel)?.content?.redBizId
                )
            }
        }
    }

    /**
     * Read again from chatBody on each access; null when the body's data is not a red-package
     * message.
     */
    private val redPackageModel: ChatGrabRedPackageModel?
        get() = (chatBody?.data as? ChatGrabRedPackageMessageModel)?.content

    private fun updateView() {
        redPackageModel?.run {
            // Statuses outside 1 to 3 hide the grab area, so its click listener cannot be reached.
            binding.grabLayout.isVisible = status in 1..3
            binding.redPackageBg.setImageResource(
                if (status == 1) {
                    R.mipmap.chat_massage_red_package_ungrab
                } else {
                    R.mipmap.chat_massage_red_package_grab
                }
            )

            when (status) {
                1 -> {
                    // A cutdown of 5 shows the text 5 on the 15 animation background; 0 shows the
                    // blessing and an empty label on the 00 background.
                    if (cutdown > 0) {
                        binding.desc.text = "抢豆包倒计时"
                        binding.grabText.text = cutdown.toString()
                        binding.grabText.setBackgroundResource(R.drawable.animation_grab_red_package_15)
                    } else {
                        binding.desc.text = blessing
                        binding.grabText.text = ""
                        binding.grabText.setBackgroundResource(R.drawable.animation_grab_red_package_00)
                    }
                    binding.grabText.isVisible = true
                    binding.grabResult.isVisible = false
                }
                2 -> {
                    binding.desc.text = blessing
                    binding.grabResult.text = "已抢光"
                    binding.grabText.isVisible = false
                    binding.grabResult.isVisible = true
                }
                3 -> {
                    binding.desc.text = blessing
                    binding.grabResult.text = "已领取"
                    binding.grabText.isVisible = false
                    binding.grabResult.isVisible = true
                }
            }
        }
        // After this, refresh skips the model until updateFlag is set to true again.
        redPackageModel?.updateFlag = false
    }

    override fun refresh() {
        // Redraws only when updateFlag is exactly true; a null flag counts as no change.
        redPackageModel?.takeIf { it.updateFlag == true }?.run {
            updateView()
        }
    }

    override fun bind(model: BaseListModel?) {
        super.bind(model)
        if (model !is LiveChatBody) {
            itemView.isVisible = false
            return
        }
        chatBody = model
        val data = model.data

        val ssb = SpannableStringBuilder()
        val chatNicknameFormatter = ChatNicknameFormatter()


        // The message text holds only the formatted nickname; the package itself is drawn by
        // updateView.
        ssb.append(
            chatNicknameFormatter.buildNickname(
                this,
                data?.userInfo,
                binding.vChatContent
            )
        )
        binding.vChatContent.text = ssb
        updateView()
    }

    override val touchView: View
        get() = binding.vChatContent

}
