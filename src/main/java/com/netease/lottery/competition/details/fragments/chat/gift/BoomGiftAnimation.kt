/*
 * Plays the boom PAG gift and, one second after start, bursts the gift view into particles. start
 * posts startTask on giftMask, which runs playParticles. playParticles builds a ParticleSystem
 * over giftMask, centers it on animationView and hides that view. The 1500 ms animator from
 * buildAnimator later ends the burst, shows the view again and passes the end on to
 * animatorListener. stop removes a pending task and undoes the same state.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.model.GiftModel
import com.netease.lottery.widget.particle.animation.ParticleAnimationConfig
import com.netease.lottery.widget.particle.particle.configuration.Shape
import particle.ParticleSystem
import particle.ParticleSystemFactory
import particlelife.ParticleLifetime
import app.particle.ProjectileMotion
import org.libpag.PAGComposition
import org.libpag.PAGFile

open class BoomGiftAnimation(giftModel: GiftModel) : GiftAnimation2(giftModel) {

    private var particles: ParticleSystem? = null

    private val startTask = Runnable {
        runStartAnimation()
    }

    private fun runStartAnimation() {
        playParticles(giftMask, animationView)
    }


    /**
     * Serves only as a 1500 ms timer, since its 0..1 values are never read here. On end it hides
     * and cancels the particles, makes the view visible, then forwards to animatorListener, and
     * finally removes itself so this cleanup cannot run twice for the animator.
     */
    private fun buildAnimator(): ValueAnimator {
        return ValueAnimator.ofInt(0, 1).apply {
            duration = 1500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    particles?.hide()
                    particles?.cancel()
                    animationView?.visibility = View.VISIBLE
                    animatorListener.onAnimationEnd(animation)
                    animation.removeListener(this)
                }
            })
        }
    }

    override fun createComposition(): PAGComposition? {
        return PAGFile.Load(
            OfflineManager.resolveUrl("hcres://Gift/pag/boom.pag")
        )
    }

    private fun playParticles(giftMask: FrameLayout?, animationView: View?) {
        // Without both views, or before animationView is laid out, its screen position and size
        // are unusable. In that case the burst is skipped and the end is reported at once.
        if ((giftMask == null || animationView == null) || !ViewCompat.isLaidOut(animationView)) {
            animatorFinished = true
            postEndCallback()
            return
        }
        val context = giftMask.context
        particles = ParticleSystemFactory.create(
            context, giftMask
        )
        val animLocation = IntArray(2)
        animationView.getLocationOnScreen(animLocation)
        val rootLocation = IntArray(2)
        giftMask.getLocationOnScreen(rootLocation)
        // Center of animationView in giftMask coordinates: a view at screen (300, 500) sized
        // 200x100, with the mask at (100, 200), gives x = 300-100+100 = 300 and y = 500-200+50 =
        // 350.
        val x =
            animLocation[0] - rootLocation[0] + animationView.width / 2
        val y =
            animLocation[1] - rootLocation[1] + animationView.height / 2
        particles?.let {
            it.attach(animationView)
                .count(256)
                .position(x, y)
                .shape(Shape.TRIANGLE)
                .size(8, 14)
                .speed(8f)
                .velocity(10, 10)
                .lifetime(ParticleLifetime(600))
                .animation(ParticleAnimationConfig.create({
                    buildAnimator()
                }, {
                    ProjectileMotion()
                }))
        }
        particles?.start()
        // INVISIBLE keeps the view's layout space while the particles stand in for it.
        animationView.visibility = View.INVISIBLE
    }

    override fun start() {
        animatorFinished = false
        giftMask?.postDelayed(startTask, 1000)
        super.start()
    }

    override fun stop() {
        super.stop()
        // Removing the task means a stop within the first second cannot start particles
        // afterwards.
        giftMask?.removeCallbacks(startTask)
        particles?.hide()
        particles?.cancel()
        animationView?.visibility = View.VISIBLE
    }
}
