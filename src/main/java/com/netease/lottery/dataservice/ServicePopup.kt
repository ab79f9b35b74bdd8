/*
 * Shows a drop-down menu with a description entry and a feedback entry below an anchor view. The
 * PopupWindow is built once, when the object is created. Each show call sets the two click
 * handlers again before showing the menu, and dismiss closes it.
 */
package com.netease.lottery.dataservice

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netease.lottery.databinding.PopupwindowDataserviceBinding

class ServicePopup(val context: Context, private val anchorView: View) {
    private val binding by lazy { PopupwindowDataserviceBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Using binding.root here forces the lazy inflation to happen during construction.
     */
    private val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    init {
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        // An empty bitmap drawable gives the window a transparent but non-null background.
        // Together with the outside-touchable flag, this lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(BitmapDrawable(context.resources, null as Bitmap?))
        popupWindow.isFocusable = true
    }

    /**
     * Listeners passed here replace those from any earlier show call.
     */
    fun show(desOnClickListener: View.OnClickListener, feedBackOnClickListener: View.OnClickListener) {
        binding.vDataServiceDescription.setOnClickListener(desOnClickListener)
        binding.vDataServiceFeedback.setOnClickListener(feedBackOnClickListener)
        // The -30 vertical offset moves the popup up by 30 pixels, so it overlaps the bottom edge
        // of the anchor.
        popupWindow.showAsDropDown(anchorView, 0, -30)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
