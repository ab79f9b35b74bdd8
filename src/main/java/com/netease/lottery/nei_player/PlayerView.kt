/*
 * Abstract FrameLayout base for player views; @JvmOverloads generates the constructors used from
 * code and XML.
 */
package com.netease.lottery.nei_player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 视屏通用View
 */
open abstract class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Subclasses put their setup here; this base class never calls it.
     */
    abstract fun onInitialize()
}
