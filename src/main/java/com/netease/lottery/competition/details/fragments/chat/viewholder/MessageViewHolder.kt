/*
 * Binds one chat message row. bind builds the text spans through ChatBodySpanRouter, turns on link
 * taps, and shows a picture when the message content is a known expression code. The other methods
 * act on a given body. highlight tints the row briefly. showUserProfile opens the sender through
 * onUserSelected. showMessagePopup does the same, or opens a ChatMessagePopup anchored at the text
 * view.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.span.ChatBodySpanRouter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.ExpressionManager
import com.netease.lottery.databinding.ItemMessageChatBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.MessageModel
import com.netease.lottery.util.GlideUtil
import com.netease.lotterynews.R

/**
 * A chat message row: the text built by the span builders, or the picture of an expression code.
 */
class MessageViewHolder(itemView: View, mFragment: BaseFragment) : BaseMessageVH(itemView, mFragment) {

    companion object {
        /**
         * The parent supplies layout params, but the view is not attached; attaching is left to
         * the caller.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): MessageViewHolder =
            MessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_message_chat, parent, false), mFragment
            )
    }

    val binding by lazy { ItemMessageChatBinding.bind(itemView) }

    override val touchView: View
        get() = binding.vItemChatContent

    private var chatBody: LiveChatBody? = null

    override fun bind(model: BaseListModel?) {
        super.bind(model)
        // A model of any other type returns after the base bind and leaves chatBody and the views
        // as they were.
        val body = model as? LiveChatBody ?: return
        chatBody = body
        binding.vItemChatContent.text = ChatBodySpanRouter().buildBodySpan(this, body, binding.vItemChatContent)
        // Without LinkMovementMethod, clickable spans in the built text would not respond to taps.
        binding.vItemChatContent.movementMethod = LinkMovementMethod.getInstance()
        // The content is looked up in the map's current value. A non-message body, null content or
        // an unknown code gives null.
        val url = (body.data as? MessageModel)?.content?.let { ExpressionManager.codeUrlMapFlow.value[it] }
        // Visibility is set on every bind, so a reused row does not keep a picture from an earlier
        // message.
        binding.vChatImg.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) GlideUtil.loadCenterCropImage(itemView.context, url, binding.vChatImg)
    }

    /** Flashes the row, e.g. the message that mentions the user. */
    fun highlight() {
        // The value is ARGB with alpha 0x1A, about 10% opacity.
        itemView.setBackgroundColor(0x1AFE4144)
        // After 1500 ms the background is set to null rather than restored, so any earlier
        // background is removed.
        itemView.postDelayed({ itemView.background = null }, 1500)
    }

    /** Opens the user card of the message's sender. */
    fun showUserProfile(body: LiveChatBody) {
        body.data?.userInfo?.let { onUserSelected(it) }
    }

    /** Opens the card of the sender, or with [isMessage] the copy/report popup of the message. */
    fun showMessagePopup(body: LiveChatBody, isMessage: Boolean = false) {
        // With no sender info, nothing opens in either mode.
        val userInfo = body.data?.userInfo ?: return
        if (!isMessage) {
            onUserSelected(userInfo)
            return
        }
        // matchId is 0 when the fragment is not a ChatFragment or gives no id.
        val matchId = (getFragment() as? ChatFragment)?.getMatchIdValue() ?: 0L
        ChatMessagePopup(getFragment(), matchId, userInfo, 0, 0, false, body, true)
            .showPopupWindow(touchView)
    }
}
