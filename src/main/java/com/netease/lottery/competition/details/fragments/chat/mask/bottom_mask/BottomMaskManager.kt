/*
 * Shows queued bottom masks in the chat screen one at a time, the queue head being the visible
 * one. showCurrentMask attaches the head's view, then after a short delay sets the send bar and
 * line shadow from the mask's flags and reveals the container. Dismissing, from the mask's own
 * callback or an activity touch, destroys the head and shows the next; an empty queue resets the
 * screen. Each visibility change posts the combined height to the chat ViewModel.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.util.DeviceUtil
import mask.MaskDismissCallback

@StabilityInferred(parameters = 0)
class BottomMaskManager(
    private val vMask: FrameLayout,
    private val vSendMessageLayout: View,
    private val vLineShadowDown: View?,
    private val mFragment: ChatFragment,
    private val matchID: Long?,
) {
    val context: Context = vMask.context
    private val maskQueue = mutableListOf<MaskItem>()
    var currentMask: MaskItem? = null
        private set

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // On every resume the head of the queue gets onShow again, even if it is already shown.
            maskQueue.firstOrNull()?.onShow()
        }
    }

    init {
        // Through the activity's touch callbacks, touches dismiss the visible mask; if the
        // activity is not a BaseActivity, no touch handling is registered.
        mFragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        (mFragment.activity as? BaseActivity)?.apply {
            touchViews?.add(vMask)
            touchCallbacks?.add { dismissIfVisible() }
        }
    }

    private fun dismissIfVisible() {
        if (vMask.visibility == View.VISIBLE) {
            this@BottomMaskManager.dismissCurrent()
        }
    }

    private fun setMaskVisibility(visibility: Int) {
        vMask.visibility = visibility
        // Posting defers the read until after layout, so heights are measured, and lets clearMasks
        // restore the send bar before the sum is taken.
        vMask.post { publishHeight() }
    }

    private fun publishHeight() {
        // A view that is not visible adds 0; e.g. a 300 px mask over a visible 120 px send bar
        // publishes 420, and after clearMasks only 120.
        val maskHeight = if (vMask.visibility == View.VISIBLE) (vMask.height) else 0
        val sendH = if (vSendMessageLayout.visibility == View.VISIBLE) {
            vSendMessageLayout.height
        } else 0

        mFragment.chatViewModel.bottomMaskHeight.value = maskHeight + sendH
    }

    private fun showCurrentMask() {
        val mask = maskQueue.firstOrNull()
        currentMask = mask
        if (mask == null) {
            clearMasks()
            return
        }
        // 初始化
        mask.setDismissCallback(dismissListener)
        currentMask?.onShow()
        // 添加mask
        vMask.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        vMask.addView(currentMask?.getView(), layoutParams)

        // onMaskShown reads currentMask when it runs, so if another mask became current within
        // those 150 ms, its flags are the ones applied.
        vMask.postDelayed({ onMaskShown() }, 150)
        DeviceUtil.hideSoftInputFromView(vSendMessageLayout)
    }

    private fun onMaskShown() {
        vSendMessageLayout.visibility =
            if (currentMask?.hideSendLayout == true) View.GONE else View.VISIBLE
        vLineShadowDown?.visibility =
            if (currentMask?.hideLineShadow == true) View.GONE else View.VISIBLE
        vSendMessageLayout.clearFocus()
        setMaskVisibility(View.VISIBLE)
    }

    fun clearMasks() {
        currentMask = null
        maskQueue.forEach { it.destroy() }
        maskQueue.clear()
        vMask.removeAllViews()
        setMaskVisibility(View.GONE)
        vSendMessageLayout.visibility = View.VISIBLE
        mFragment.setInputMode(1)
    }

    fun dismissCurrent() {
        val mask = currentMask ?: return
        mask.destroy()
        currentMask?.let { maskQueue.remove(it) }
        currentMask = null
        showCurrentMask()
    }

    fun addMask(mask: MaskItem, isClear: Boolean = true) {
        if (isClear) {
            clearMasks()
        }
        // With isClear false, an existing head stays current and is shown again, getting onShow
        // and a re-added view; the new mask waits its turn.
        maskQueue.add(mask)
        showCurrentMask()
    }

    private val dismissListener = object : MaskDismissCallback {
        override fun onDismiss() {
            dismissCurrent()
        }
    }
}
