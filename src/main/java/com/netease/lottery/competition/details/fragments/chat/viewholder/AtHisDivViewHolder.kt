/*
 * Renders a divider row in the chat list from a LiveChatBody. The factory inflates the row layout.
 * bind then shows a text label when the AtHisDivInfo payload has content, and a plain line when it
 * does not.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemAtHisDivBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.AtHisDivInfo
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lotterynews.R

/**
 * 聊天分隔项ViewHolder: 有内容时显示文案, 否则显示分割线
 */
@StabilityInferred(parameters = 0)
class AtHisDivViewHolder(itemView: View, mFragment: BaseFragment) :
    ChatViewHolder(itemView, mFragment) {

    private var chatBody: LiveChatBody? = null
    private var atHisDivInfo: AtHisDivInfo? = null

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup): AtHisDivViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_at_his_div, parent, false)
            return AtHisDivViewHolder(view, mFragment)
        }
    }

    val binding: ItemAtHisDivBinding by lazy {
        ItemAtHisDivBinding.bind(itemView)
    }

    override fun bind(model: BaseListModel?) {
        super.bind(model)
        // Any model that is not a LiveChatBody hides the whole row and skips the label and line
        // switching below.
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }
        chatBody = model
        // The as? cast yields null for data of another type, and the check below treats that the
        // same as missing content.
        atHisDivInfo = chatBody?.data as? AtHisDivInfo
        // Null and empty content both take this branch. For example, content "" hides divContent
        // and shows divLine, so the row shows only the line.
        if (atHisDivInfo?.content.isNullOrEmpty()) {
            binding.divContent.visibility = View.GONE
            binding.divLine.visibility = View.VISIBLE
        } else {
            binding.divContent.visibility = View.VISIBLE
            binding.content.text = if (atHisDivInfo != null) atHisDivInfo?.content else null
            binding.divLine.visibility = View.GONE
        }
    }
}
