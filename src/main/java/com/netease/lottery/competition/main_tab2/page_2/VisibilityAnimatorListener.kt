/*
 * Animator listener that hides its view with GONE when a slide-out animation (isUp false) ends;
 * for a slide-in, and on start, cancel or repeat, it does nothing.
 */
package com.netease.lottery.competition.main_tab2.page_2

import android.animation.Animator
import android.view.View

class VisibilityAnimatorListener(private val isUp: Boolean, private val view: View) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        if (!isUp) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
