/*
 * Places one BaseMask view at a time into a FrameLayout over the chat, sized to a height set from
 * outside. showMask does nothing until setMaskHeight has given a positive value, or while the
 * fragment's mainViewModel reports masks blocked. The mask's dismiss callback empties and hides
 * the container through clearMask.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.chat_mask

import android.view.View
import android.widget.FrameLayout
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import mask.BaseMask
import mask.MaskDismissCallback

class MaskManager(
    private val vMask: FrameLayout,
    private val mFragment: ChatFragment,
    private val matchId: Long?
) {
    val context = vMask.context
    val queue = ArrayList<BaseMask>()
    private var maskHeight = 0

    // Popups over the chat (red packets) while they are shown.
    val overlays = mutableListOf<Any>()
    private val dismissListener = object : MaskDismissCallback {
        override fun onDismiss() {
            // Mask手动结束
            clearMask()
        }
    }

    fun clearMask() {
        vMask.removeAllViews()
        vMask.visibility = View.GONE
    }

    fun setMaskHeight(height: Int) {
        maskHeight = height
    }

    /**
     * 显示Mask
     */
    fun showMask(mask: BaseMask?, isReplace: Boolean = false) {
        if (maskHeight <= 0) {
            return
        }
        if (mFragment.mainViewModel.isMaskBlocked()) {
            return
        }

        // A mask is added only while queue is empty. It does not replace a mask already shown
        // unless isReplace is true, and a mask whose getView() is null is skipped.
        if (queue.isEmpty()) {
            // 没有待显示的Mask
            if (vMask.childCount > 0 && !isReplace) {
                // 有显示的Mask
                return
            }
            mask?.getView() ?: return
            // Set before the view is attached, so a mask that closes itself always clears this
            // container.
            mask.setDismissCallback(dismissListener)
            vMask.removeAllViews()
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                maskHeight
            )
            vMask.addView(mask.getView(), params)
            vMask.visibility = View.VISIBLE
        }
    }
}
