package app.image.transition

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * Transition an [ImageTarget]'s drawable by crossfading a successful result into the target.
 *
 * @param target The [ImageTarget] to animate the drawable on.
 * @param result The result to transition into the [target].
 * @param durationMillis The duration of the crossfade animation in milliseconds.
 * @param preferExactIntrinsicSize Scales the end drawable to have the same width and
 *   height as the start drawable if and only if they both have intrinsic sizes.
 */
internal class CrossfadeTransition(
    private val target: ImageTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition2 {

    override fun transition() {
        // The target's current drawable fades into the result's, scaled as the request says.
        // fadeStart is true for any non-success result, and for a success only when the placeholder was not cached.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        // The target gets the crossfade drawable, not the raw result drawable, through the
        // callback that matches the result type.
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }
}
