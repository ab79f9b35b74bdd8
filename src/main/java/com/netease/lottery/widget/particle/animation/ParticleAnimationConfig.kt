/*
 * Pairs a particle motion factory with an animator factory. Callers get the shared radial-motion
 * preset from getDefault or build their own with create. Each getter call runs its factory again,
 * yielding a new Motion or ValueAnimator.
 */
package com.netease.lottery.widget.particle.animation

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.particle.Motion
import app.particle.ProjectileMotion
import app.particle.RadialMotion
import app.particle.RisingMotion
import app.particle.SwayRiseMotion

/**
 * The constructor is private, so instances come only from the companion presets or create; when no
 * animator is supplied, the two-second default is used.
 */
class ParticleAnimationConfig private constructor(
    private val pathGenerator: () -> Motion,
    private val animator: () -> ValueAnimator = DEFAULT_ANIMATOR
) {
    companion object {
        // Two-second 0..1 animator with ease-in/ease-out timing
        private val DEFAULT_ANIMATOR: () -> ValueAnimator = {
            ValueAnimator.ofInt(0, 1).setDuration(2000).also {
                it.interpolator = AccelerateDecelerateInterpolator()
            }
        }

        private val DEFAULT: ParticleAnimationConfig =
            ParticleAnimationConfig(
                pathGenerator = { RadialMotion() }
            )

        private val ALTERNATE: ParticleAnimationConfig =
            ParticleAnimationConfig(
                pathGenerator = { ProjectileMotion() }
            )
        private val ALTERNATE_TWO =
            ParticleAnimationConfig(
                pathGenerator = { SwayRiseMotion() }
            )
        private val ALTERNATE_THREE =
            ParticleAnimationConfig(
                pathGenerator = { RisingMotion() }
            )

        fun getDefault() = DEFAULT
        /**
         * Takes the animator first, the reverse of the constructor's order, and swaps the
         * arguments into place.
         */
        fun create(animator: () -> ValueAnimator, generator: () -> Motion): ParticleAnimationConfig =
            ParticleAnimationConfig(generator, animator)
    }

    /**
     * With the default factory, two calls give two separate animators.
     */
    fun getAnimator() = animator()
    fun getPathGenerator() = pathGenerator()
}
