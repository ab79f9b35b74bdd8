/*
 * An animator listener used by toggleTabLayout that sets the tab layout to GONE when a hide
 * animation ends, while start, cancel and repeat do nothing.
 */
package com.netease.lottery.competition.main_tab2.page_1

import android.animation.Animator
import android.view.View

class TabSlideListener (
    private val isUp: Boolean,
    private val layout: CompetitionTabLayout,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!isUp) {
            layout.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
