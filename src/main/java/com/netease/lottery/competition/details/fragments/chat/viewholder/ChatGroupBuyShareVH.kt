/*
 * Shows a group-buy share message as one span built from three parts. The parts are the sender's
 * nickname, the info text in a fixed color, and a clickable guide text that opens the scheme
 * detail page for the shared thread. The holder installs its own touch listener on the text view:
 * it records where each touch lands and fires any ClickableSpan under the finger on ACTION_UP.
 * onUserSelected uses those recorded coordinates to position a ChatMessagePopup beside the touched
 * row. While that popup is pending or open, the holder keeps the ChatFragment's expert-only and
 * scroll-lock flags set.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.databinding.ItemMessageChatGroupBuyShareBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.ChatGroupBuyShareMessageModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R
import app.chat.span.ChatNicknameFormatter
import razerdp.basepopup.BasePopupWindow

class ChatGroupBuyShareVH(itemView: View, mFragment: BaseFragment) :
    ChatViewHolder(itemView, mFragment), View.OnTouchListener, ChatMessagePopup.UserActionListener {
    private var liveChatBody: LiveChatBody? = null
    /**
     * touchX and touchY are view-local coordinates from the most recent touch event of any kind,
     * and rawTouchY is the screen coordinate of that event. All three are overwritten before any
     * action check.
     */
    private var touchX: Int = 0
    private var touchY: Int = 0
    private var rawTouchY: Int = 0
    /**
     * Computed in onUserSelected and passed to the popup constructor. A later selection overwrites
     * both values.
     */
    private var popupX: Int = 0
    private var arrowOffset: Int = 0

    companion object ChatGroupBuyShareFactory {

        fun create(mFragment: BaseFragment, parent: ViewGroup): ChatGroupBuyShareVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_chat_group_buy_share, parent, false)
            return ChatGroupBuyShareVH(view, mFragment)
        }

        /**
         * This runs from the postDelayed in onUserSelected, after linkTo, and anchors the popup on
         * vChatContent.
         */
        private fun showPopupDelayed(
            popup: ChatMessagePopup, holder: ChatGroupBuyShareVH
        ) {
            popup.showPopupWindow(holder.binding.vChatContent)
        }
    }

    private val bindingLazy by lazy {
        ItemMessageChatGroupBuyShareBinding.bind(itemView)
    }
    val binding: ItemMessageChatGroupBuyShareBinding
        get() = bindingLazy

    init {
        // The holder handles its own span clicks through onTouch instead of relying on a movement
        // method on the text view.
        binding.vChatContent.setOnTouchListener(this)
    }

    override fun onUserSelected(userInfo: UserInfo) {
        val userId = userInfo.userId
        // A user id already present in CompetitionMainVM.matchIdCache ends here with a toast and
        // no popup.
        if (CompetitionMainVM.matchIdCache.contains(userId)) {
            ToastHelper.showToast("已经屏蔽该用户")
            return
        }

        // Only users whose userLevelId is not 7 get a popup; for level 7 the method does nothing
        // further.
        if (userInfo.userLevelId != 7) {
            // The flag is set just below and cleared by the dismiss listener, so a second
            // selection made while this popup is pending or shown is ignored.
            if ((getFragment() as? ChatFragment)?.isExpertOnly() == true) {
                return
            }
            (getFragment() as? ChatFragment)?.setExpertOnly(true)
            (getFragment() as? ChatFragment)?.setScrollLocked(true)

            // Example: on a 2000 px tall screen, a touch at rawY 800 is below 1000 and counts as
            // top, so arrowOffset becomes 60 dp in pixels; at rawY 1200 it is 0. A touchX of 200
            // gives popupX 155.
            val isTop = rawTouchY < DeviceUtil.getScreenHeight(itemView.context) / 2
            popupX = touchX - 45
            arrowOffset = if (isTop) DeviceUtil.dpToPx(itemView.context, 60f) else 0

            // fragment must be a ChatFragment here, because this cast throws otherwise. A null
            // getMatchIdValue() is passed as 0.
            val popup = ChatMessagePopup(
                getFragment(),
                (getFragment() as ChatFragment).getMatchIdValue() ?: 0L,
                userInfo,
                popupX,
                arrowOffset,
                isTop
            )
            // Dismissal undoes both flags set above, which re-enables scrolling and lets the next
            // selection open a popup again.
            popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    (getFragment() as? ChatFragment)?.setScrollLocked(false)
                    (getFragment() as? ChatFragment)?.setExpertOnly(false)
                }
            })
            popup.linkTo(binding.vChatContent)
            // showPopupDelayed runs 300 ms after popup.linkTo is called.
            itemView.postDelayed({ showPopupDelayed(popup, this) }, 300)
        }
    }

    override fun bind(model: BaseListModel?) {
        super.bind(model)

        // 验证数据有效性
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }

        liveChatBody = model
        val span = SpannableStringBuilder()

        // The holder itself is passed along with the sender's userInfo and the target text view,
        // and the formatter's result becomes the first part of the span.
        span.append(ChatNicknameFormatter().buildNickname(
            this, liveChatBody?.data?.userInfo, binding.vChatContent
        ))

        (liveChatBody?.data as? ChatGroupBuyShareMessageModel)?.let {
            // 空指针处理
            val content = it.content ?: return@let

            // A null info appends an empty string and the color span covers length 0, so nothing
            // is colored.
            span.append(
                SpannableStringBuilder(content.info ?: "").apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color._000000)),
                        0,
                        content.info?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            // The clickable span is created first and then set over the whole guide text. Tapping
            // it opens the scheme detail for content.threadId with both trailing arguments as 0.
            span.append(
                object : ColoredClickableSpan(context, R.color._FFFE4144, false) {
                    override fun onClick(widget: View) {
                        NewSchemeDetailFragment.start(
                            getFragment().activity,
                            getFragment().pageInfo.createLinkInfo(),
                            content.threadId,
                            0,
                            0
                        )
                    }
                }.let { clickableSpan ->
                    SpannableStringBuilder(content.guide ?: "").apply {
                        setSpan(
                            clickableSpan,
                            0,
                            content.guide?.length ?: 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            )
        }

        // 设置宽度限制
        binding.vChatContent.maxWidth =
            DeviceUtil.getScreenWidth(getFragment().activity) - DeviceUtil.dpToPx(
                getFragment().activity, 10f
            )

        // When the data is not a ChatGroupBuyShareMessageModel or its content is null, only the
        // nickname part is shown.
        binding.vChatContent.text = span
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // 空指针保护
        if (event == null) return false

        touchX = event.x.toInt()
        touchY = event.y.toInt()
        rawTouchY = event.rawY.toInt()

        // The listener is registered only on vChatContent, so v is that text view here.
        val view = v as TextView
        val text = view.text
        // The spans are looked up in a spannable created from the current text, so clickable spans
        // from bind are found by offset.
        val buffer = Spannable.Factory.getInstance().newSpannable(text)

        return when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Touch coordinates are converted to text-layout coordinates by removing padding
                // and adding scroll. For example, x 50 with totalPaddingLeft 12 and scrollX 0
                // gives 38.
                x -= view.totalPaddingLeft
                y -= view.totalPaddingTop
                x += view.scrollX
                y += view.scrollY

                val layout = view.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // Only spans covering the exact character offset under the touch are matched, and
                // if several match, the first one returned wins.
                val links = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (links.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        links[0].onClick(v)
                    }
                    // ACTION_DOWN over a link is consumed, so the matching ACTION_UP is delivered
                    // here and fires the click. Moves and other actions return false.
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }
}
