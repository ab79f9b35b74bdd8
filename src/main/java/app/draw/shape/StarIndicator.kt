/*
 * Strokes a five-pointed star outline whose outer radius comes from the spec, centred on (centerX,
 * centerY) and rotated about that point. updateSize derives the inner radius from the spec radius.
 * Until it runs, innerRadius is -1, so the inner points fall on the wrong side of the centre.
 */
package app.draw.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import app.draw.Indicator
import kotlin.math.cos
import kotlin.math.sin
import app.particle.Motion
import app.draw.spec.IndicatorSpec

class StarIndicator:Indicator {

  override var spec: IndicatorSpec?=null
    set(spec) {
      field= spec
    }
  override var width=0
    set(width) {
      field = width
    }
  override var height=0
    set(height) {
      field = height
    }
  override var rotation = 0f
    set(rotation) {
      field = rotation
    }
  override var centerX=0
    set(centerX) {
      field = centerX
    }
  override var centerY=0
    set(centerY) {
      field = centerY
    }
  override var motion:Motion?=null
    set(animator) {
      field = animator
    }
   private val path = Path()
    private val matrix = Matrix()

    /**
     * These are the sines and cosines of each multiple of 36 degrees. Outer points sit at 0, 72,
     * 144, 216 and 288 degrees clockwise from straight up, and inner points sit halfway between
     * them.
     */
    private val sin36 = sin(Math.PI / 5).toFloat()
    private val cos36 = cos(Math.PI / 5).toFloat()
    private val sin72 = sin(Math.PI / 5 * 2).toFloat()
    private val cos72 = cos(Math.PI / 5 * 2).toFloat()
    private val sin108 = sin(Math.PI / 5 * 3).toFloat()
    private val cos108 = cos(Math.PI / 5 * 3).toFloat()
    private val sin144 = sin(Math.PI / 5 * 4).toFloat()
    private val cos144 = cos(Math.PI / 5 * 4).toFloat()
    private val sin180 = sin(Math.PI / 5 * 5).toFloat()
    private val cos180 = cos(Math.PI / 5 * 5).toFloat()
    private val sin216 = sin(Math.PI / 5 * 6).toFloat()
    private val cos216 = cos(Math.PI / 5 * 6).toFloat()
    private val sin252 = sin(Math.PI / 5 * 7).toFloat()
    private val cos252 = cos(Math.PI / 5 * 7).toFloat()
    private val sin288 = sin(Math.PI / 5 * 8).toFloat()
    private val cos288 = cos(Math.PI / 5 * 8).toFloat()
    private val sin324 = sin(Math.PI / 5 * 9).toFloat()
    private val cos324 = cos(Math.PI / 5 * 9).toFloat()
    private var innerRadius = -1f

  override fun updateSize() {
    val radius =spec!!.radius
    // This equals radius * cos72 / cos36, about 0.382 * radius, the point where the star's edges
    // cross; a radius of 50 gives roughly 19.1.
    innerRadius = (radius * cos36 - radius * sin36 * sin36 / cos36)
  }

  override fun draw(canvas: Canvas, paint: Paint) {
  val spec=spec!!
  paint.color=spec.color
    paint.style=Paint.Style.STROKE
    paint.strokeWidth = spec.strokeWidth
    val radius =spec.radius
    matrix.reset()
    matrix.postRotate(rotation, centerX.toFloat(), centerY.toFloat())
    path.reset()
    // Each point is (cx + r sin θ, cy - r cos θ) because screen y grows downward, so the top tip
    // is (cx, cy - radius).
    path.moveTo(centerX.toFloat(), centerY - radius.toFloat())
    path.lineTo(centerX + innerRadius * sin36, centerY - innerRadius * cos36)

    path.lineTo(centerX + radius * sin72, centerY - radius * cos72)
    path.lineTo(centerX + innerRadius * sin108, centerY - innerRadius * cos108)

    path.lineTo(centerX + radius * sin144, centerY - radius * cos144)
    // The inner point at 180 degrees is written directly as the point straight below the centre.
    path.lineTo(centerX.toFloat(), centerY + innerRadius)

    path.lineTo(centerX + radius * sin216, centerY - radius * cos216)
    path.lineTo(centerX + innerRadius * sin252, centerY - innerRadius * cos252)

    path.lineTo(centerX + radius * sin288, centerY - radius * cos288)
    path.lineTo(centerX + innerRadius * sin324, centerY - innerRadius * cos324)

    path.close()
    path.transform(matrix)
    canvas.drawPath(path, paint)
  }

}
