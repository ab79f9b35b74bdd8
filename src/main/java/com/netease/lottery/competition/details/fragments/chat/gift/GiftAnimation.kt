package com.netease.lottery.competition.details.fragments.chat.gift

import android.view.View
import android.widget.FrameLayout
import com.netease.lottery.base.BaseFragment
import org.libpag.PAGView

/**
 * A gift animation that can be bound to a fragment's views and played.
 */
interface GiftAnimation {
    /**
     * May be null; bindAnimation takes the same nullable Int as its where argument.
     */
    fun getWhere(): Int?
    fun bindAnimation(
        mFragment: BaseFragment?,
        where: Int?,
        vPagView: PAGView?,
        giftMask: FrameLayout?,
        animationView: View?
    )

    fun setAnimationListener(listener: OnAnimationEndListener)
    fun getDuration(): Int
    fun start()
    fun stop()
}
