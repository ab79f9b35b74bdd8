package app.transform

import android.graphics.Bitmap
import coil.size.Size

/** An interface for transforming images. */
interface ImageTransformation {

    /**
     * Apply the transformation.
     *
     * Provide a stable [cacheKey] that uniquely identifies this transformation. For example:
     *     data class RotateImageTransformation(private val degrees: Int) : ImageTransformation {
     *         override val cacheKey = "RotateImageTransformation-$degrees"
     *         ...
     *     }
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap

    /** A key that uniquely identifies this transformation. */
    val cacheKey: String
}
