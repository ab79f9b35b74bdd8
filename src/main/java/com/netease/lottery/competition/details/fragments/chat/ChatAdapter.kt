/*
 * Shows live chat messages in a RecyclerView, picking a view holder from each message's typeId.
 * getItemViewType passes known LiveChat ids through unchanged, onCreateViewHolder builds the
 * matching holder for that id, and onBindViewHolder hands the message at that position to the
 * holder. updateMessages swaps in the caller's full list and then signals either a full refresh or
 * an inserted range.
 */
package com.netease.lottery.competition.details.fragments.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.viewholder.AtHisDivViewHolder
import com.netease.lottery.competition.details.fragments.chat.viewholder.BeAboutToMatchMsgViewHolder
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatGameSplitVH
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatGiftVH
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatGroupBuyShareVH
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatHotSchemeVH
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatRedPackageResultVH
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatRedPackageVH
import com.netease.lottery.competition.details.fragments.chat.viewholder.GetPrizeMessageViewHolder
import com.netease.lottery.competition.details.fragments.chat.viewholder.MessageViewHolder
import com.netease.lottery.competition.details.fragments.chat.viewholder.WelComeTipsViewHolder
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.livedata.LiveChat
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.widget.recycleview.BaseViewHolder

class ChatAdapter(
    private val mFragment: BaseFragment
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    /**
     * Starts as an empty list, so getItemCount is 0 until updateMessages runs. The null-safe calls
     * make a null list count as empty.
     */
    private var messages: MutableList<LiveChatBody>? = mutableListOf()

    /**
     * viewType is whatever getItemViewType returned. An id not listed here, such as the 0 used for
     * unknown types, gets a plain MessageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            LiveChat.CHAT_MESSAGE_ENTITY.id -> MessageViewHolder.create(mFragment, parent)
            LiveChat.WELCOME_TIPS_ENTITY.id -> WelComeTipsViewHolder.create(mFragment, parent)
            LiveChat.BEABOUTTO_MATCH_ENTITY.id -> BeAboutToMatchMsgViewHolder.create(mFragment, parent)
            LiveChat.GET_PRIZE_MESSAGE_ENTITY.id -> GetPrizeMessageViewHolder.create(mFragment, parent)
            LiveChat.AT_HIS_DIV_INFO.id -> AtHisDivViewHolder.create(mFragment, parent)
            LiveChat.CHAT_GROUP_BUY_SHARE.id -> ChatGroupBuyShareVH.create(mFragment, parent)
            LiveChat.CHAT_GRAB_RED_PACKAGE.id -> ChatRedPackageVH.create(mFragment, parent)
            LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id -> ChatRedPackageResultVH.create(mFragment, parent)
            LiveChat.CHAT_GIFT.id -> ChatGiftVH.create(mFragment, parent)
            LiveChat.CHAT_HOT_SCHEME.id -> ChatHotSchemeVH.create(mFragment, parent)
            LiveChat.CHAT_GAME_SPLIT.id -> ChatGameSplitVH.create(mFragment, parent)
            else -> MessageViewHolder.create(mFragment, parent)
        }
    }

    /**
     * The position comes from RecyclerView and stays below getItemCount, so get does not go out of
     * range while the list matches the last notification.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        holder.bind(messages?.get(position))
    }

    /**
     * Each known typeId maps to itself. Unknown or null typeIds become 0, which onCreateViewHolder
     * then treats as an ordinary message.
     */
    override fun getItemViewType(position: Int) =
        when (messages?.get(position)?.typeId) {
            LiveChat.CHAT_MESSAGE_ENTITY.id -> LiveChat.CHAT_MESSAGE_ENTITY.id
            LiveChat.WELCOME_TIPS_ENTITY.id -> LiveChat.WELCOME_TIPS_ENTITY.id
            LiveChat.BEABOUTTO_MATCH_ENTITY.id -> LiveChat.BEABOUTTO_MATCH_ENTITY.id
            LiveChat.GET_PRIZE_MESSAGE_ENTITY.id -> LiveChat.GET_PRIZE_MESSAGE_ENTITY.id
            LiveChat.AT_HIS_DIV_INFO.id -> LiveChat.AT_HIS_DIV_INFO.id
            LiveChat.CHAT_GROUP_BUY_SHARE.id -> LiveChat.CHAT_GROUP_BUY_SHARE.id
            LiveChat.CHAT_GRAB_RED_PACKAGE.id -> LiveChat.CHAT_GRAB_RED_PACKAGE.id
            LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id -> LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id
            LiveChat.CHAT_GIFT.id -> LiveChat.CHAT_GIFT.id
            LiveChat.CHAT_HOT_SCHEME.id -> LiveChat.CHAT_HOT_SCHEME.id
            LiveChat.CHAT_GAME_SPLIT.id -> LiveChat.CHAT_GAME_SPLIT.id
            else -> 0
        }


    override fun getItemCount(): Int = messages?.size ?: 0

    /**
     * The whole list is replaced every time, so the caller must pass the complete message list.
     * Position 0 redraws everything. Any other position only reports size new items starting
     * there, so the older items must be unchanged and in place. For example, with 20 items already
     * shown and 5 appended, the call is (list of 25, 20, 5).
     */
    fun updateMessages(messageModel: List<LiveChatBody>, position: Int, size: Int) {
        messages?.clear()
        messages?.addAll(messageModel)
        if (position == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(position, size)
        }
    }


}
