/*
 * Shows a chat notice about upcoming matches. The whole row is clickable and opens
 * BeAboutToMatchFragment, passing link info built from the hosting fragment's page info with the
 * label "聊天室区域". bind copies the notice text from a BeAboutTOModel payload.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemMessageBeabouttoMatchBinding
import com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.BeAboutTOModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lotterynews.R

/**
 * 即将开赛群聊房间的通知
 *
 */
@StabilityInferred(parameters = 0)
class BeAboutToMatchMsgViewHolder(itemView: View, mFragment: BaseFragment) :
    ChatViewHolder(itemView, mFragment) {

    private var chatBody: LiveChatBody? = null

    /**
     * The listener is registered once at construction, so the click works for whatever model the
     * row is later bound to.
     */
    init {
        itemView.setOnClickListener {
            openChatRoom(mFragment, it)
        }
    }

    private fun openChatRoom(mFragment: BaseFragment, view: View?) {
        val activity = mFragment.activity
        BeAboutToMatchFragment.start(
            activity,
            mFragment.pageInfo.createLinkInfo("聊天室区域", null)
        )
    }

    val binding: ItemMessageBeabouttoMatchBinding by lazy {
        ItemMessageBeabouttoMatchBinding.bind(itemView)
    }

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup): BeAboutToMatchMsgViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_message_beaboutto_match, parent, false
            )
            return BeAboutToMatchMsgViewHolder(view, mFragment)
        }
    }

    override fun bind(model: BaseListModel?) {
        // A model that is not a LiveChatBody hides the row without touching the notice text.
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }
        chatBody = model
        // A payload of any other type leaves beAboutToText with whatever text it already had.
        if (chatBody?.data is BeAboutTOModel) {
            binding.beAboutToText.text = (chatBody?.data as BeAboutTOModel).content
        }
    }
}
