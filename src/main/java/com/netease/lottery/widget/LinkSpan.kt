/*
 * Clickable text span that passes clicks to an optional listener and draws its text in the text2
 * color without an underline.
 */
package com.netease.lottery.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.netease.lotterynews.R

class LinkSpan(
    context: Context,
    mOnClickListener: View.OnClickListener?
) : ClickableSpan() {

    private val context: Context = context

    private var clickListener: View.OnClickListener? = mOnClickListener

    override fun onClick(widget: View) {
        // A null listener makes clicks do nothing.
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.getColor(R.color.text2)
        ds.isUnderlineText = false
    }

}
