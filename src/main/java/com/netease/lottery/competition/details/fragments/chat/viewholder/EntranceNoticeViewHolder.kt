/*
 * Renders a chat row that announces a user's entrance. `bind` hides the row unless it receives a
 * `LiveChatBody`. Otherwise it stores that body and passes it to `bindEntranceNotice`, which tints
 * the row by the user's level and fills the text view. The view binding is created lazily from the
 * already inflated item view, so it is built on the first bind.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import chattext.ChatTextBuilder
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemMessageEntranceBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.model.EntranceNoticeModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lotterynews.R

class EntranceNoticeViewHolder(itemView: View, mFragment: BaseFragment) : ChatViewHolder(itemView, mFragment) {

    companion object {
        /**
         * Inflates against `parent` to get its layout params but does not attach the view, leaving
         * attachment to the caller.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): EntranceNoticeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_entrance, parent, false)
            return EntranceNoticeViewHolder(view, mFragment)
        }
    }

    val binding by lazy { ItemMessageEntranceBinding.bind(itemView) }

    // Background colour of the entrance notice per user level
    private val levelColors = mapOf(
        ChatUserLevel.CHAT_USER_LEVEL_1.levelId to R.color._ffffff,
        ChatUserLevel.CHAT_USER_LEVEL_2.levelId to R.color._ffffff,
        ChatUserLevel.CHAT_USER_LEVEL_3.levelId to R.color._FFF9F2,
        ChatUserLevel.CHAT_USER_LEVEL_4.levelId to R.color._FFF9F2,
        ChatUserLevel.CHAT_USER_LEVEL_5.levelId to R.color._FFF9F2,
        ChatUserLevel.CHAT_USER_LEVEL_6.levelId to R.color._FFF9F2,
        ChatUserLevel.CHAT_USER_LEVEL_7.levelId to R.color._FFF9F2,
        ChatUserLevel.CHAT_USER_LEVEL_8.levelId to R.color._FFF9F2,
        ChatUserLevel.CHAT_USER_LEVEL_9.levelId to R.color._FFF9F2,
    )

    private var chatBody: LiveChatBody? = null

    private fun bindEntranceNotice(body: LiveChatBody) {
        // Any other payload type leaves the row's background and text exactly as they were.
        if (body.data is EntranceNoticeModel) {
            val chatModel = body.data as EntranceNoticeModel
            val userInfo = chatModel.userInfo
            // Levels 1 and 2 map to white and levels 3 to 9 to the other colour. A null
            // `userInfo`, a null level id or an unmapped id gives null here, so the background is
            // not touched.
            levelColors[userInfo?.userLevelId]?.let { colorRes ->
                itemView.setBackgroundColor(ContextCompat.getColor(Lottery.getContext(), colorRes))
            }
            // The builder gets this holder, the whole body and the target view, and its result
            // replaces the text.
            binding.vItemChatContent.text = ChatTextBuilder().build(this, body, binding.vItemChatContent)
        }
    }

    override fun bind(model: BaseListModel?) {
        super.bind(model)
        // Null or any other model type hides the row and returns before `chatBody` is updated.
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }
        chatBody = model
        bindEntranceNotice(model)
    }
}
