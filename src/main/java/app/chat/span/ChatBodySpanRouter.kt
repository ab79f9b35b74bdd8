/*
 * Picks the text prefix for a live-chat body by its typeId. Only chat-message bodies get content,
 * built by ChatSpanBuilder. Close notices, top and bottom announcements and any unrecognised type
 * all yield an empty builder.
 */
package app.chat.span

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatViewHolder
import com.netease.lottery.network.websocket.livedata.LiveChat
import com.netease.lottery.network.websocket.model.LiveChatBody

/** Body type → span router. */
class ChatBodySpanRouter {
    fun buildBodySpan(vh: ChatViewHolder, body: LiveChatBody, textView: TextView): SpannableStringBuilder =
        when (body.typeId) {
            LiveChat.LIVE_CHAT_CLOSE.id ->
                SpannableStringBuilder("")
            LiveChat.TOP_ANNOUNCE.id ->
                SpannableStringBuilder("")
            LiveChat.BOTTOM_ANNOUNCE.id ->
                SpannableStringBuilder("")
            // Each call builds with a fresh ChatSpanBuilder, so no state carries over from one
            // message to the next.
            LiveChat.CHAT_MESSAGE_ENTITY.id ->
                ChatSpanBuilder().buildMessageSpan(vh, body, textView)
            else ->
                SpannableStringBuilder("")
        }
}
