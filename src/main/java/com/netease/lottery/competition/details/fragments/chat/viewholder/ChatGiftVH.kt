/*
 * Renders one gift message in the live chat list and opens the gift panel from it. On each bind,
 * the received LiveChatBody is stored and the sender's name and gift text are filled in. The send
 * button's click listener is attached once in init. On click, it reads whatever message was stored
 * by the latest bind, so a recycled holder acts on its current row. The click handler saves the
 * gift id through DataStoreUtils before asking the ChatFragment to show its gift mask.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.databinding.ItemMessageChatGiftBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.ChatGiftMessageModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.util.DataStoreUtils
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class ChatGiftVH(itemView: View, mFragment: BaseFragment) : BaseMessageVH(itemView, mFragment) {
    companion object ChatGiftFactory {
        fun create(mFragment: BaseFragment, parent: ViewGroup): ChatGiftVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_chat_gift, parent, false)
            return ChatGiftVH(view, mFragment)
        }

        /**
         * The gift id falls back to 0 when content or giftId is null, and nothing is saved if the
         * bound data is not a ChatGiftMessageModel. The mask is still requested in that case,
         * provided the fragment is a ChatFragment.
         */
        private fun onGiftClick(holder: ChatGiftVH, mFragment: BaseFragment, view: View) {
            val data = holder.liveChatBody?.data as? ChatGiftMessageModel
            data?.let {
                DataStoreUtils.saveValue("gift_pager_0", it.content?.giftId ?: 0L)
            }
            (mFragment as? ChatFragment)?.showGiftMask()
        }
    }

    /**
     * This is written only in bind and read by onGiftClick, so a click always uses the last bound
     * row rather than the one that existed when the listener was set.
     */
    private var liveChatBody: LiveChatBody? = null

    private val bindingLazy by lazy { ItemMessageChatGiftBinding.bind(itemView) }
    val binding: ItemMessageChatGiftBinding
        get() = bindingLazy

    init {
        binding.sendText.setOnClickListener {
            onGiftClick(this, mFragment, it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(model: BaseListModel?) {
        super.bind(model)

        // 验证数据有效性
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }

        // The body is stored before the content null check, so a click on a row with empty content
        // still finds the body but saves gift id 0.
        liveChatBody = model
        (model.data as? ChatGiftMessageModel)?.let {
            // 空指针处理
            val content = it.content ?: return

            binding.userNameText.text =
                if (it.userInfo?.userId == UserUtil.getCurrentUserId()) "你" else it.userInfo?.nickname
            // 自己发送的礼物不显示入口
            binding.sendText.isVisible = it.userInfo?.userId != UserUtil.getCurrentUserId()
            // The zone prefix is picked from playZone: 1 and 2 each give a fixed prefix, and any
            // other value, such as 0 or 3, gives an empty one, so the tips text then starts
            // directly with the verb.
            var playZoneStr = when (content.playZone) {
                1 -> {
                    "向主队"
                }

                2 -> {
                    "向客队"
                }

                else -> {
                    "" // playZone不是1或2时为空
                }
            }

            // 设置 giftTipsText
            binding.giftTipsText.text = if (content.manyClickSend == 1) {
                "${playZoneStr}使用了${content.manyClickCount}个【${content.name}】"
            } else {
                "${playZoneStr}使用了【${content.name}】"
            }
        }
    }
}
