/*
 * A chat list row that shows a vote's question and description, and whose tap sends the user to
 * login or to the match page's vote panel. create inflates the row, and bindData fills the texts
 * and sets the click handler. The handler acts only when the holder's fragment is a ChatFragment.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.R
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.galaxy.Analytics
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.ChatMatchVoteInfoModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.util.UserUtil
import android.widget.TextView

private val View.vVoteQues: TextView get() = findViewById(R.id.vVoteQues)
private val View.vVoteDesc: TextView get() = findViewById(R.id.vVoteDesc)

/**
 * ClassName: ChatVoteInfoViewHolder
 *
 * Description: 聊天室投票信息
 */
class ChatVoteInfoViewHolder(itemView: View, mFragment: BaseFragment) :
    ChatViewHolder(itemView, mFragment) {

    companion object {
        fun create(
            mFragment: BaseFragment,
            parent: ViewGroup
        ): ChatVoteInfoViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_vote_info, parent, false)
            return ChatVoteInfoViewHolder(view, mFragment)
        }
    }

    private var liveChatBody: LiveChatBody? = null

    override fun bindData(model: BaseListModel?) {
        // Any model that is not a LiveChatBody hides the row and sets no click handler.
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }
        liveChatBody = model
        // Only a ChatMatchVoteInfoModel payload sets the two texts.
        if (model.data is ChatMatchVoteInfoModel) {
            itemView.vVoteQues.text = (model.data as ChatMatchVoteInfoModel).voteQuestion
            itemView.vVoteDesc.text = (model.data as ChatMatchVoteInfoModel).voteDesc
        }
        // Each bind replaces the previous listener, so a recycled row acts on its current model.
        itemView.setOnClickListener {
            val fragment = getFragment()
            if (fragment is ChatFragment) {
                Analytics.trackEvent("Match_Tab", "聊天室-投票信息流入口")
                fragment.onVoteInfoClick()
                // A logged-out user is sent to login, and the fragment is marked as waiting for
                // login.
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(fragment.activity, fragment.getPageInfo().createLinkInfo())
                    fragment.setWaitingLogin(true);
                } else {
                    // A logged-in user gets the vote panel only when the chat fragment sits inside
                    // a CompetitionMainFragment; otherwise the tap does nothing beyond the
                    // tracking and onVoteInfoClick calls.
                    val parentF = fragment.parentFragment
                    if (parentF is CompetitionMainFragment) {
                        parentF.showVote(true)
                    }
                }
            }
        }
    }
}
