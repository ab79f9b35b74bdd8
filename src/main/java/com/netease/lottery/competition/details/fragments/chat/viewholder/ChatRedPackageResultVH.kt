/*
 * Renders the chat notice for a red packet grab result as a ViewHolder built through its companion
 * factory. bind accepts a LiveChatBody whose payload is a ChatGrabRedPackageResultMessageModel. It
 * sets the grabber's name and builds a description in which the packet word is a clickable red
 * span. Clicking the span opens RedPocketDetailFragment for the redBizId of the body last bound,
 * which bind keeps in a field. Any other model hides the item.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.red_pocket.details.RedPocketDetailFragment
import com.netease.lottery.databinding.ItemMessageChatRedPackageResultBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageResultMessageModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R

class ChatRedPackageResultVH(itemView: View, mFragment: BaseFragment) :
    BaseMessageVH(itemView, mFragment) {

    companion object {

        fun create(mFragment: BaseFragment, parent: ViewGroup): ChatRedPackageResultVH {
            return ChatRedPackageResultVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_chat_red_package_result, parent, false),
                mFragment
            )
        }
    }

    val binding by lazy { ItemMessageChatRedPackageResultBinding.bind(itemView) }
    /**
     * Kept so the span's click handler reads redBizId from the model bound at click time, not at
     * span creation.
     */
    private var body: LiveChatBody? = null

    override fun bind(model: BaseListModel?) {
        super.bind(model)
        when (model) {
            is LiveChatBody -> {
                // Inside the let below, body names the grab content and shadows this field. The
                // name is blanked when the grabber is the current user and shows the grabber's
                // nickname otherwise. If the payload is another type or its content is null, name
                // and desc keep their earlier text.
                body = model
                (model.data as? ChatGrabRedPackageResultMessageModel)?.content?.let { body ->
                    binding.name.text = if (body.grabUid == UserUtil.getUserId()) {
                        ""
                    } else {
                        body.grabNickName
                    }
                    val spanBuilder = SpannableStringBuilder()
                    // The wording depends on whether someone else or the user opened the packet.
                    // In the first text, indices 5 to 9 (end exclusive) cover the space, the
                    // two-character word and the trailing space. The self text has one more
                    // character before that word, so its span runs from 6 to 10.
                    if (body.grabUid != UserUtil.getUserId()) {
                        SpannableStringBuilder("打开了你的 豆包 ").apply {
                            setSpan(
                                createRedPocketSpan(),
                                5,
                                9,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }.let { sp -> spanBuilder.append(sp) }
                    } else {
                        SpannableStringBuilder("打开了自己的 豆包 ").apply {
                            setSpan(
                                createRedPocketSpan(),
                                6,
                                10,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }.let { sp -> spanBuilder.append(sp) }
                    }
                    // A null or false lastGrab appends nothing. When it is true, a suffix is
                    // appended whose span from 3 to 7 covers the spaced two-character word after
                    // the leading comma and two characters.
                    body.lastGrab?.let { lastGrab ->
                        if (lastGrab) {
                            SpannableStringBuilder("，你的 豆包 已被抢光").apply {
                                setSpan(
                                    createRedPocketSpan(),
                                    3,
                                    7,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }.let { sp ->
                                spanBuilder.append(sp)
                            }
                        }
                    }
                    // Without LinkMovementMethod, the TextView would not pass taps on to the
                    // clickable spans.
                    binding.desc.movementMethod = LinkMovementMethod.getInstance()
                    binding.desc.text = spanBuilder
                }
            }
            else -> {
                // Hides the row for any model that is not a LiveChatBody and skips the rest of
                // binding.
                itemView.visibility = View.GONE
                return
            }
        }
    }

    private fun createRedPocketSpan(): ColoredClickableSpan {
        // Each call creates a new span coloured with text_red1. The redBizId it passes may be null
        // when the bound payload is not a grab result message.
        return object : ColoredClickableSpan(context, R.color.text_red1, false) {
            override fun onClick(widget: View) {
                RedPocketDetailFragment.start(
                    this.context,
                    (body?.data as? ChatGrabRedPackageResultMessageModel)?.content?.redBizId
                )
            }
        }
    }
}
