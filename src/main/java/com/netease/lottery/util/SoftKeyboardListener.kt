/*
 * Judges the keyboard from the window's visible height, through a global layout listener
 * registered at construction, and reports each show or hide with the height change. The listener
 * stays registered until release is called; a null activity registers nothing.
 */
package com.netease.lottery.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 通过窗口可见区域高度的变化判断软键盘的弹出与收起
 */
class SoftKeyboardListener(activity: Activity?) {
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private val rootView: View? = activity?.window?.decorView
    private var visibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val view = rootView ?: return@OnGlobalLayoutListener
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val height = rect.height()
        // The first layout only records the baseline height.
        if (visibleHeight == 0) {
            visibleHeight = height
            return@OnGlobalLayoutListener
        }
        // 可见高度变化超过 200px 视为软键盘状态改变
        if (visibleHeight - height > 200) {
            // Example: a baseline of 1800 and a new frame of 1000 report show(800) and make 1000
            // the baseline; changes of 200px or less leave the baseline as it was.
            listener?.keyBoardShow(visibleHeight - height)
            visibleHeight = height
        } else if (height - visibleHeight > 200) {
            listener?.keyBoardHide(height - visibleHeight)
            visibleHeight = height
        }
    }

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun setListener(listener: OnSoftKeyBoardChangeListener?) {
        this.listener = listener
    }

    fun release() {
        listener = null
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }
}
