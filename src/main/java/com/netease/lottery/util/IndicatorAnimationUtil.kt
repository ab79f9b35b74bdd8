/*
 * Animates views with fixed 300 ms timings. Every method returns at once when its view is null.
 * crossfade swaps two views, while the other methods move a view along the X axis. slideIn is
 * shared by animateToNext (from the right) and animateToPrevious (from the left).
 */
package com.netease.lottery.util

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

/**
 * 登录方式切换与指示点的视图动画
 */
object IndicatorAnimationUtil {
    private const val DURATION = 300L

    /** 淡出 hide，淡入 show */
    @JvmStatic
    fun crossfade(hide: View?, show: View?) {
        // The view is set to GONE only when the fade ends, so it stays laid out while fading.
        hide?.animate()?.alpha(0f)?.setDuration(DURATION)?.withEndAction { hide.visibility = View.GONE }?.start()
        show?.apply {
            // Alpha is set to 0 before the view becomes VISIBLE, so it does not show at full
            // opacity for a frame.
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(DURATION).start()
        }
    }

    /** 依次经过给定的横向位移 */
    @JvmStatic
    fun slideBack(view: View?, vararg translations: Float) {
        view ?: return
        // With a single value, the animation starts from the view's current translation.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *translations).setDuration(DURATION).start()
    }

    @JvmStatic
    fun offsetView(view: View?, from: Float, to: Float) {
        view ?: return
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).setDuration(DURATION).start()
    }

    /** 左右抖动提示错误 */
    @JvmStatic
    fun shake(view: View?, vararg translations: Float) {
        view ?: return
        // Twice the usual duration, so 600 ms.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *translations).setDuration(DURATION * 2).start()
    }

    @JvmStatic
    fun animateToNext(context: Context?, view: View?) = slideIn(view, 1f)

    @JvmStatic
    fun animateToPrevious(context: Context?, view: View?) = slideIn(view, -1f)

    private fun slideIn(view: View?, direction: Float) {
        view ?: return
        // Before layout the width is 0, so the distance falls back to 10 dp. With a width of 300
        // and direction 1, the view moves from 300 px to 0, entering from the right.
        val distance = view.width.toFloat().takeIf { it > 0f } ?: dpToPx(10)
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, direction * distance, 0f).setDuration(DURATION).start()
    }
}
