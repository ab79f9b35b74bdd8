/*
 * A ConstraintLayout that binds its own children lazily and exposes a read-only reference to a
 * home pager fragment.
 */
package com.netease.lottery.homepager.servicelayout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.databinding.ViewHomeRecommendExpBinding
import com.netease.lottery.homepager.HomePagerFragment

class HomeRecommendMatchView : ConstraintLayout {
    private var pagerFragment: HomePagerFragment? = null

    /**
     * Bound on first access, so the child views must already be inflated into this layout.
     */
    private val binding by lazy { ViewHomeRecommendExpBinding.bind(this) }

    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    val mFragment: HomePagerFragment?
        get() = pagerFragment
}
