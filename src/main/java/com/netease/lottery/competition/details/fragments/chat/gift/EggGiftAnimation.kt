/*
 * Plays egg.pag on the lower layer and, 500 ms after start, a 1640 ms scale pulse on
 * animationView. start clears animatorFinished before posting the runnable, so the end listener
 * waits for both the PAG end and this set's end through animatorListener. stop removes a pending
 * runnable and cancels a running set. The factory creates it for gift code 1001 regardless of
 * combo.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import org.libpag.PAGComposition
import org.libpag.PAGFile

class EggGiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {

    private var animatorSet: AnimatorSet? = null
    /**
     * One instance is shared by postDelayed and removeCallbacks, so stop cancels the exact pending
     * start.
     */
    private val delayedStart = Runnable { playAnimation(animationView) }

    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift/pag/egg.pag"))
    }

    override fun start() {
        animatorFinished = false
        animationView?.postDelayed(delayedStart, 500)
        super.start()
    }

    private fun playAnimation(view: View?) {
        view?.also {
            animatorSet = AnimatorSet()
            val duration = 1640f
            // The same keyframes drive scaleX and scaleY, so the view scales uniformly. For
            // example, 200/1640 ≈ 0.122 reaches 1.2×, and fraction 1 settles back at 1.0×.
            val h0 = Keyframe.ofFloat(0 / duration, 1f)
            val h1 = Keyframe.ofFloat(200 / duration, 1.2f)
            val h2 = Keyframe.ofFloat(520 / duration, 0.85f)
            val h3 = Keyframe.ofFloat(840 / duration, 1.1f)
            val h4 = Keyframe.ofFloat(1160 / duration, 0.95f)
            val h5 = Keyframe.ofFloat(1640 / duration, 1f)
            val scaleX = PropertyValuesHolder.ofKeyframe("scaleX", h0, h1, h2, h3, h4, h5)
            val scaleY = PropertyValuesHolder.ofKeyframe("scaleY", h0, h1, h2, h3, h4, h5)
            val scale = ObjectAnimator.ofPropertyValuesHolder(it, scaleX, scaleY)
            animatorSet?.playTogether(scale)
            animatorSet?.duration = 1640
            animatorSet?.addListener(animatorListener)
            animatorSet?.start()
        }
    }

    override fun stop() {
        super.stop()
        animationView?.removeCallbacks(delayedStart)
        animatorSet?.cancel()
    }
}
