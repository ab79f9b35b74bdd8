/*
 * Puts an image result's drawable on the target at once, with no animation, sending successes to
 * onSuccess and errors to onError; its factory is Transition2's default.
 */
package app.image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * Transition an [ImageTarget]'s drawable by setting the [ImageResult]'s drawable on the target.
 * This does not animate.
 */
internal class ResultDrawableTransition(
    private val target: ImageTarget,
    private val result: ImageResult
) : Transition2 {

    override fun transition() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class ResultDrawableFactory : Transition2.TransitionFactory {
        override fun create(target: ImageTarget, result: ImageResult) =
            ResultDrawableTransition(target, result)

        /**
         * Every instance compares equal and shares the class hash, since the factory holds no
         * state.
         */
        override fun equals(other: Any?): Boolean {
            return other is ResultDrawableFactory
        }

        override fun hashCode() = javaClass.hashCode()
    }
}
