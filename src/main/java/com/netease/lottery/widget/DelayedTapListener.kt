/*
 * Counts touch-downs on a view and, 500 ms after the first one, reports one tap as a single tap
 * and two as a double tap; higher counts are dropped.
 */
package com.netease.lottery.widget

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class DelayedTapListener(private val clickCallback: TapCallback) : View.OnTouchListener {
    interface TapCallback {
        fun onSingleTap()
        fun onDoubleTap()
    }

    private var tapCount = 0
    private val delayMillis: Long = 500
    private val handler by lazy { Handler() }

    private fun dispatchTap() {
        // Every down posts its own delayed call, so the earliest one fires first and this removal
        // cancels the later ones before the count resets.
        handler.removeCallbacksAndMessages(null)
        when (tapCount) {
            1 -> clickCallback.onSingleTap()  // 单击
            2 -> clickCallback.onDoubleTap()  // 双击
            else -> { }  // 忽略更多点击
        }
        tapCount = 0
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            tapCount++
            handler.postDelayed({ dispatchTap() }, delayMillis)
        }
        return true
    }
}
