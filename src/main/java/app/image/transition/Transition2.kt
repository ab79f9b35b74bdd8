package app.image.transition

import androidx.annotation.MainThread
import coil.request.ImageResult

/**
 * A class which can animate the transition between the [Drawable] returned in an [ImageResult] and the [Drawable]
 * in an [ImageTarget].
 */
interface Transition2 {

    /** Run the animation to transition between the target's drawable and the result's drawable. */
    @MainThread
    fun transition()

    /**
     * Each call to create gets one target and one result, and the returned Transition2 handles
     * only that pair.
     */
    interface TransitionFactory {

        /** Create a new [Transition2] which animates between the [ImageResult] and [ImageTarget]'s drawable. */
        fun create(target: ImageTarget, result: ImageResult): Transition2

        // The default swaps in the result drawable without animation. All ResultDrawableFactory
        // instances compare equal, so a fresh one equals DEFAULT.
        companion object {

            /** The transition used by default.
             * By default, this is [ResultDrawableTransition]. */
            @JvmField
            val DEFAULT: TransitionFactory = ResultDrawableTransition.ResultDrawableFactory()
        }
    }
}
