/*
 * Shows a chat-list row that carries a welcome tip. create inflates the row layout into a holder
 * for the fragment. After the base ChatViewHolder's bind, bind puts the tip's content text into
 * the row.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemMessageWelcomeBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.WelcomTipModel
import com.netease.lotterynews.R

/** The welcome line shown on entering the chat room. */
class WelComeTipsViewHolder(itemView: View, mFragment: BaseFragment) : ChatViewHolder(itemView, mFragment) {

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): WelComeTipsViewHolder =
            WelComeTipsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_message_welcome, parent, false), mFragment
            )
    }

    val binding by lazy { ItemMessageWelcomeBinding.bind(itemView) }

    override fun bind(model: BaseListModel?) {
        super.bind(model)
        // Any model that is not a LiveChatBody whose data is a WelcomTipModel gives null, which
        // leaves the row's text empty.
        binding.content.text = ((model as? LiveChatBody)?.data as? WelcomTipModel)?.content
    }
}
