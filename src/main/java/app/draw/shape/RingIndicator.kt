/*
 * Strokes a circle outline with the spec's radius, colour and stroke width at (centerX, centerY);
 * rotation has no visible effect on it.
 */
package app.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import app.draw.Indicator
import app.particle.Motion
import app.draw.spec.IndicatorSpec

class RingIndicator : Indicator{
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
    set(motion) {
      field = motion
    }

  override fun draw(canvas: Canvas, paint: Paint) {
    val spec=spec!!
    paint.color = spec.color
    // The stroke is centred on the radius, so a radius of 20 with stroke width 4 covers from 18 to
    // 22 pixels out.
    paint.strokeWidth = spec.strokeWidth
    paint.style=Paint.Style.STROKE
    val radius = spec.radius
    canvas.drawCircle(centerX.toFloat(),centerY.toFloat(),radius.toFloat(),paint)
  }

}
