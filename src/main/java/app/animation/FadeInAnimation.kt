/*
 * Builds a single 300 ms linear animator that raises the view's alpha from fromAlpha to fully
 * opaque, for callers that take an AnimatorFactory.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 淡入动画类
 */
class FadeInAnimation(private val fromAlpha: Float = 0f) : AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> = with(view) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        arrayOf<Animator>(animator)
    }
}
