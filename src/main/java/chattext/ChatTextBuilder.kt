package chattext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatViewHolder
import com.netease.lottery.network.websocket.model.EntranceNoticeModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lotterynews.R

/**
 * Text of a chat entrance notice: the entering user's nickname in the nickname colour of the chat
 * lines, then the notice content. Bodies that are not entrance notices give empty text.
 */
class ChatTextBuilder {
    fun build(vh: ChatViewHolder, body: LiveChatBody, textView: TextView): SpannableStringBuilder {
        val notice = body.data as? EntranceNoticeModel ?: return SpannableStringBuilder("")
        val context = textView.context
        val result = SpannableStringBuilder()
        notice.userInfo?.nickname?.let { nickname ->
            result.append(nickname)
            result.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_blue1)),
                0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            result.append(" ")
        }
        val content = notice.content?.content ?: ""
        val start = result.length
        result.append(content)
        result.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text1)),
            start, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }
}
