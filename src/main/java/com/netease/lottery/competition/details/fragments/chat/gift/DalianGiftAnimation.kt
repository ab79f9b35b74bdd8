/*
 * Plays the dalian PAG composition on the lower layer, and one second after start runs a 720 ms
 * rotation wobble on the upper animationView. start clears animatorFinished before posting the
 * delayed runnable, so the end callback waits for both the PAG end and the AnimatorSet end
 * reported through animatorListener. stop removes a pending runnable and cancels a running set.
 * The factory uses it for gift code 1003 at combos below 2.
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

open class DalianGiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {

    private var animatorSet: AnimatorSet? = null
    /**
     * Kept as one instance so that stop can remove exactly the callback that start posted.
     */
    private val delayedStart = Runnable { playAnimation(animationView) }

    override fun createComposition(): PAGComposition? = PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift/pag/dalian.pag"))

    override fun start() {
        animatorFinished = false
        animationView?.postDelayed(delayedStart, 1000)
        super.start()
    }

    private fun playAnimation(view: View?) {
        view?.also {
            animatorSet = AnimatorSet()
            val duration = 720f
            // Fractions are milliseconds over 720, so 120/720 ≈ 0.167 reaches 6 degrees, and the
            // last frame returns to 0.
            val h0 = Keyframe.ofFloat(0 / duration, 0f)
            val h1 = Keyframe.ofFloat(120 / duration, 6f)
            val h2 = Keyframe.ofFloat(240 / duration, -4f)
            val h3 = Keyframe.ofFloat(360 / duration, 4f)
            val h4 = Keyframe.ofFloat(480 / duration, 0f)
            val h5 = Keyframe.ofFloat(600 / duration, 4f)
            val h6 = Keyframe.ofFloat(720 / duration, 0f)
            val holder = PropertyValuesHolder.ofKeyframe("rotation", h0, h1, h2, h3, h4, h5, h6)
            val baseAnimator = ObjectAnimator.ofPropertyValuesHolder(it, holder)
            animatorSet?.playTogether(baseAnimator)
            animatorSet?.duration = 720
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
