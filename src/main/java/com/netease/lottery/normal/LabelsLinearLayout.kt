/*
 * A LinearLayout that, after each normal layout pass, hides the children that don't fit.
 */
package com.netease.lottery.normal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LabelsLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Hide labels that reach past the layout's width
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A right edge exactly equal to the width also hides the child, and nothing here makes
            // a hidden child visible again.
            if (child.right >= width) child.visibility = GONE
        }
    }
}
