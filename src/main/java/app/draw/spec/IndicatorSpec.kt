package app.draw.spec

import android.graphics.Bitmap

/**
 * Drawing parameters of one particle shape: colour, stroke, box size, radius (circles, rings,
 * hollow stars), outer radius [size] (filled stars) and the picture of bitmap particles.
 */
class IndicatorSpec(
    var color: Int = 0,
    var strokeWidth: Float = 0f,
    var width: Int = 0,
    var height: Int = 0,
    var radius: Int = 0,
    var size: Float = 0f,
    var bitmap: Bitmap? = null
)
