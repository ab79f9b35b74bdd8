/*
 * A LottieAnimationView that still runs the parent's save step but returns null, so it adds no
 * saved state to be restored.
 */
package com.netease.lottery.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class LottieNoSaveStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        return null
    }
}
