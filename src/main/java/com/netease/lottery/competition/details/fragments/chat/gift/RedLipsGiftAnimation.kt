/*
 * Plays red_lips.pag on the lower layer and, one second after start, a 2000 ms horizontal shake of
 * animationView. start clears animatorFinished first, so the end listener waits for both layers
 * through animatorListener. stop removes a pending runnable and cancels a running set. The factory
 * uses it for gift code 1005 at combos below 2.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import com.netease.lottery.util.dpToPxInt
import org.libpag.PAGComposition
import org.libpag.PAGFile

open class RedLipsGiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {

    private var animatorSet: AnimatorSet? = null
    private val delayedStart = Runnable { playAnimation(animationView) }

    override fun createComposition(): PAGComposition? = PAGFile.Load(OfflineManager.resolveUrl("hcres://Gift/pag/red_lips.pag"))

    override fun start() {
        animatorFinished = false
        animationView?.postDelayed(delayedStart, 1000)
        super.start()
    }

    private fun playAnimation(view: View?) {
        view?.also {
            // Shifts +10 dp when pagView is tagged LeftPAG and -10 dp for any other tag. The five
            // values swing out and back twice over the 2000 ms.
            val offset = if (pagView?.tag == "LeftPAG") {
                10.dpToPxInt().toFloat()
            } else {
                -10.dpToPxInt().toFloat()
            }
            animatorSet = AnimatorSet()
            val translate = ObjectAnimator.ofFloat(it, "translationX", 0F, offset, 0F, offset, 0F)
            animatorSet?.playTogether(translate)
            animatorSet?.duration = 2000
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
