/*
 * A PopupWindow at the bottom of the screen showing share_layout, with a cancel button, an
 * optional feedback button and four platform buttons whose clicks go to ShareLauncherFactory. show
 * sets FLAG_DIM_BEHIND and, 200 ms later, drops the window alpha to 0.3 and shows the sheet.
 * Dismissing clears the flag, restores alpha 1 and then runs the optional dismiss callback. The
 * popup is also the share listener, toasting success, failure or other. Built from a fragment, it
 * also sends a tracking event for each platform click.
 */
package app.share

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.share2.ShareData
import app.share2.ShareLauncherFactory
import app.share2.ShareListener
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.galaxy.AddFeedbackFragment
import com.netease.lottery.galaxy2.bean.SharePlatEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lotterynews.R

/**
 * Bottom share sheet (layout share_layout): each platform button shares [data] through the
 * channel of [ShareLauncherFactory] and the outcome is told by toast. The host window is dimmed
 * while it is shown.
 */
class SharePopup(
    private val activity: Activity?,
    private val data: ShareData,
    showFeedback: Boolean
) : PopupWindow(activity), View.OnClickListener, ShareListener {
    /**
     * Set only by the fragment constructor; without it trackPlatform sends nothing.
     */
    private var fragment: BaseFragment? = null
    private var dismissCallback: (() -> Unit)? = null

    constructor(fragment: BaseFragment, data: ShareData, showFeedback: Boolean) :
            this(fragment.activity, data, showFeedback) {
        this.fragment = fragment
    }

    init {
        val root: View = LayoutInflater.from(activity).inflate(R.layout.share_layout, null)
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.mypopwindow_anim_style
        // Focusable so the sheet gets key events, including the back key handled below.
        isFocusable = true
        setBackgroundDrawable(null)
        // Undoes what show set, so the host window returns to full opacity whichever way the sheet
        // closes.
        setOnDismissListener {
            activity?.window?.let { w ->
                w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                w.attributes = w.attributes.apply { alpha = 1f }
            }
            dismissCallback?.invoke()
        }
        // A touch above the sheet or the back key closes it.
        root.setOnTouchListener { _, e ->
            if (e.action == android.view.MotionEvent.ACTION_UP && e.y < (root.findViewById<View>(R.id.share_view)?.top ?: 0)) dismiss()
            // Consumes every touch that reaches the root. Only an ACTION_UP above the top of
            // share_view dismisses; without share_view the bound is 0, so no touch dismisses.
            true
        }
        root.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dismiss()
            // Returns false, so the key event still goes on after dismissing.
            false
        }
        root.isFocusable = true
        root.isFocusableInTouchMode = true
        root.findViewById<View>(R.id.cancel_btn)?.setOnClickListener { dismiss() }
        val feedback = root.findViewById<View>(R.id.feedback_btn)
        feedback?.visibility = if (showFeedback) View.VISIBLE else View.GONE
        feedback?.setOnClickListener { activity?.let { AddFeedbackFragment.start(it) } }
        // Only these four buttons call onClick, which is why its else branch can stand for QQ.
        for (id in intArrayOf(R.id.weixin_btn, R.id.weixin_cof_btn, R.id.weibo_btn, R.id.qq_btn)) {
            root.findViewById<View>(id)?.setOnClickListener(this)
        }
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    fun show(parent: View?) {
        val w = activity?.window ?: return
        w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The alpha change and showAtLocation run 200 ms later on the main thread. If the window
        // token is invalid by then, the BadTokenException is swallowed and the sheet is not shown.
        Handler(Looper.getMainLooper()).postDelayed({
            w.attributes = w.attributes.apply { alpha = 0.3f }
            try {
                showAtLocation(parent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            } catch (e: WindowManager.BadTokenException) {
            }
        }, 200)
    }

    override fun onClick(v: View) {
        // Maps each button to a ShareLauncherFactory channel and a tracking label: WeChat session
        // 2, WeChat timeline 3, Weibo 1, QQ 4.
        val (type, tag) = when (v.id) {
            R.id.weixin_btn -> 2 to "微信好友"
            R.id.weixin_cof_btn -> 3 to "微信朋友圈"
            R.id.weibo_btn -> 1 to "微博"
            else -> 4 to "QQ"
        }
        // Tracking runs before the activity check, so it happens even when no activity is left to
        // share from.
        trackPlatform(tag)
        val host = activity ?: return
        // This popup is the listener, so the outcome arrives in onSuccess, onFail or onOther; an
        // unknown type gives null and nothing is shared.
        ShareLauncherFactory.create(type)?.share(host, data, this, null)
        // Closes right after starting the share, without waiting for its outcome.
        dismiss()
    }

    private fun trackPlatform(tag: String) {
        val f = fragment ?: return
        val event = SharePlatEvent(f.getPageInfo(), f.getLinkInfo())
        // Only scheme and expert shares are tracked, with the thread id or the user id as the
        // event id; any other data sends no event.
        when (data) {
            is SchemeShare -> {
                event.id = data.scheme?.threadId.toString(); event.tab = "首页"; event._pm = "头部"
            }
            is ExpertShare -> {
                event.id = data.expert?.userId.toString(); event.tab = ""; event._pm = "头图"
            }
            else -> return
        }
        event.type = ""
        event.tag = tag
        event.send()
    }

    override fun onSuccess(type: Int) {
        ToastHelper.showToastById(R.string.share_success)
    }

    override fun onFail(type: Int) {
        ToastHelper.showToastById(R.string.share_fail)
    }

    override fun onOther(type: Int) {
        ToastHelper.showToastById(R.string.share_cancel)
    }
}
