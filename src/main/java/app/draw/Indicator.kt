package app.draw

import android.graphics.Canvas
import android.graphics.Paint
import app.draw.spec.IndicatorSpec
import app.particle.Motion

/**
 * One drawn particle. The outlined shapes keep their parameters as [spec] and the filled ones as
 * [params]: each class stores one of the two and the other reads and writes through it, so
 * either name reaches the same value.
 */
interface Indicator {
    var spec: IndicatorSpec?
        get() = params
        set(value) {
            params = value
        }
    var params: IndicatorSpec?
        get() = spec
        set(value) {
            spec = value
        }
    var width: Int
        get() = 0
        set(value) {}
    var height: Int
        get() = 0
        set(value) {}
    var layer: Int
        get() = 0
        set(value) {}
    var size: Int
        get() = 0
        set(value) {}
    var centerX: Int
    var centerY: Int
    var rotation: Float
    var motion: Motion?

    /** Recomputes what draw caches from the spec; call after the spec changes. */
    fun updateSize() {}

    fun updateGeometry() {
        updateSize()
    }

    fun draw(canvas: Canvas, paint: Paint)
}
