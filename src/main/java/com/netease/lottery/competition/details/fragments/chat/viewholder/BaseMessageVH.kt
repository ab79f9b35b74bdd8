/*
 * Base holder for chat message rows that handles taps on links inside the message text and opens a
 * per-user popup. bind attaches onTouch to the touchView a subclass provides. onTouch records the
 * latest touch coordinates and fires any ClickableSpan under the finger. onUserSelected later
 * reads those coordinates to place a ChatMessagePopup above or below the touch point. While a
 * popup is pending or shown, the hosting ChatFragment's expert-only and scroll-lock flags stay
 * set, and the popup's dismiss listener clears them again.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.util.DeviceUtil
import razerdp.basepopup.BasePopupWindow

/**
 * 聊天消息的基类
 */
@StabilityInferred(parameters = 0)
open class BaseMessageVH(itemView: View, mFragment: BaseFragment) :
    ChatViewHolder(itemView, mFragment), View.OnTouchListener,
    ChatMessagePopup.UserActionListener {

    /**
     * Subclasses return the text view that should receive touches. The default null means bind
     * attaches no touch listener.
     */
    open val touchView: View?
        get() = null

    private var touchX = 0
    private var touchY = 0
    private var touchRawY = 0
    private var popupX = 0
    private var popupY = 0

    override fun onUserSelected(userInfo: UserInfo) {
        // Users whose id is already in matchIdCache only get a toast, and no popup opens.
        if (CompetitionMainVM.matchIdCache.contains(userInfo.userId)) {
            ToastHelper.showToast("已经屏蔽该用户")
            return
        }

        val userLevelId = userInfo.userLevelId
        if (userLevelId == 7) return

        // The expert-only flag is set just below and cleared only on dismiss, so it also stops a
        // second selection from opening another popup.
        if ((getFragment() as? ChatFragment)?.isExpertOnly() == true) return

        (getFragment() as? ChatFragment)?.setExpertOnly(true)
        (getFragment() as? ChatFragment)?.setScrollLocked(true)

        // Example: touchRawY 500 on a 2000 px screen is in the upper half, so isUpside is true and
        // popupY becomes 60 dp converted to pixels. With touchX 200, popupX is 155.
        val isUpside: Boolean = touchRawY < DeviceUtil.getScreenHeight(itemView.context) / 2
        popupX = touchX - 45
        popupY = if (isUpside) DeviceUtil.dpToPx(itemView.context, 60f) else 0
        val matchId = (getFragment() as ChatFragment).getMatchIdValue() ?: 0L

        val popup = ChatMessagePopup(
            getFragment(),
            matchId,
            userInfo,
            popupX,
            popupY,
            isUpside
        )

        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                (getFragment() as? ChatFragment)?.setScrollLocked(false)
                (getFragment() as? ChatFragment)?.setExpertOnly(false)
            }
        })
        popup.linkTo(touchView)
        // The popup is linked to touchView first, then shown against it after a 300 ms delay
        // posted on itemView.
        itemView.postDelayed({ showPopupLater(popup, this) }, 300)
    }

    override fun bind(model: BaseListModel?) {
        super.bind(model)
        touchView?.setOnTouchListener(this)
    }

    /**
     * Returns true only when a ClickableSpan lies under a DOWN or UP event, which consumes that
     * event. The span's onClick runs on UP alone, and every other case returns false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let { e ->
            touchX = e.x.toInt()
            touchY = e.y.toInt()
            touchRawY = e.rawY.toInt()
            val widget: TextView = v as TextView
            val text = widget.text
            val buffer = Spannable.Factory.getInstance().newSpannable(text)
            val action = e.action

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = e.x.toInt()
                var y = e.y.toInt()

                // Converts the event position into text-layout coordinates. For example, x 120
                // with 20 px of left padding and no scroll gives 100.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // These are the spans covering the character offset under the touch. If several
                // overlap, only the first one receives the click.
                val link =
                    buffer.getSpans(off, off, ClickableSpan::class.java)

                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        val span = link.getOrNull(0)
                        span?.onClick(widget)
                    }
                    return true
                }
            }
        }
        return false
    }

    private fun showPopupLater(popup: ChatMessagePopup, vh: BaseMessageVH) {
        popup.showPopupWindow(vh.touchView)
    }
}
