/*
 * Shows a prize message in a chat list. bind accepts a LiveChatBody whose data is a
 * GetPrizeMessageModel and puts its content text and a center-cropped image into the inflated item
 * views.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemMessageGetPrizeBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.GetPrizeMessageModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.util.GlideUtil
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class GetPrizeMessageViewHolder(itemView: View, mFragment: BaseFragment) :
    ChatViewHolder(itemView, mFragment) {

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): GetPrizeMessageViewHolder {
            return GetPrizeMessageViewHolder(
                (LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_get_prize, parent, false)), mFragment
            )
        }
    }

    /**
     * Bound lazily on first access, after the item view exists.
     */
    val binding by lazy { ItemMessageGetPrizeBinding.bind(itemView) }
    private var chatBody: LiveChatBody? = null

    /**
     * Non-chat models hide the whole item; a chat body with other data is stored without touching
     * the views.
     */
    override fun bind(model: BaseListModel?) {
        super.bind(model)
        if (model !is LiveChatBody) {
            itemView.isVisible = false
            return
        }
        chatBody = model
        // A null content sets null text and passes a null image URL to GlideUtil.
        if (model.data is GetPrizeMessageModel) {
            binding.content.text = (model.data as GetPrizeMessageModel).content?.content
            GlideUtil.loadCenterCropImage(
                (itemView.context),
                (model.data as GetPrizeMessageModel).content?.imageUrl,
                binding.img
            )
        }
    }
}
