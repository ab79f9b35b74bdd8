/*
 * Plays the cleaver PAG gift and rocks animationView by rotation for 3000 ms. start queues
 * startTask, which builds and starts the rotation set. The set's end goes to animatorListener.
 * stop cancels both the pending task and the rotation.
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

//菜刀
class CleaverGiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {
    private var rotationAnimator: AnimatorSet? = null

    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(
            OfflineManager.resolveUrl("hcres://Gift/pag/caidao.pag")
        )
    }

    private val startTask = Runnable {
        startRotation(animationView)
    }

    private fun startRotation(animationView: View?) {
        if (animationView == null) {
            return
        }
        val direction = if (pagView?.tag == "LeftPAG") -1 else 1
        rotationAnimator = AnimatorSet()
        val duration = 3000L
        val end = direction * 13f
        // Keyframe fractions are milliseconds over 3000: 0, 0.27, 0.33, 0.93 and 1. The view holds
        // 0° until 800 ms, tilts to 13° by 1000 ms, holds until 2800 ms and returns to 0°. The
        // tilt is -13° when pagView's tag is "LeftPAG".
        val keyframes = arrayOf(
            Keyframe.ofFloat(0f / duration, 0f),
            Keyframe.ofFloat(800f / duration, 0f),
            Keyframe.ofFloat(1000f / duration, end),
            Keyframe.ofFloat(2800f / duration, end),
            Keyframe.ofFloat(3000f / duration, 0f)
        )
        val holder = PropertyValuesHolder.ofKeyframe("rotation", *keyframes)
        rotationAnimator?.playTogether(ObjectAnimator.ofPropertyValuesHolder(animationView, holder))
        rotationAnimator?.setDuration(duration)
        rotationAnimator?.addListener(animatorListener)
        rotationAnimator?.start()
    }

    override fun start() {
        animatorFinished = false
        // A zero delay still defers the rotation to a later pass of the view's message queue
        // instead of running it inside this call.
        animationView?.postDelayed(startTask, 0)
        super.start()
    }

    override fun stop() {
        super.stop()
        animationView?.removeCallbacks(startTask)
        rotationAnimator?.cancel()
    }
}
