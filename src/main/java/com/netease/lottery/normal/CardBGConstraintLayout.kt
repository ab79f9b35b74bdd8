/*
 * Pads itself by 10dp at the sides and 4dp at top and bottom, then adds as its first child a view
 * with a ripple card background, which later children draw over.
 */
package com.netease.lottery.normal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.util.dpToPxInt
import com.netease.lotterynews.R

class CardBGConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        setPadding(10.dpToPxInt(), 4.dpToPxInt(), 10.dpToPxInt(), 4.dpToPxInt())

        // A size of 0 means match constraints, so with all four edges tied to the parent (id 0)
        // the view fills the padded area.
        val lp = LayoutParams(0, 0)
        lp.topToTop = 0
        lp.bottomToBottom = 0
        lp.startToStart = 0
        lp.endToEnd = 0

        val view = View(context)
        view.setBackgroundResource(R.drawable.card_white_ripple_bg)
        addView(view, lp)
    }
}
