/*
 * Draws a filled circle with the spec's radius and colour at (centerX, centerY); rotation, width
 * and height do not change the drawing.
 */
package app.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import app.draw.Indicator
import app.particle.Motion
import app.draw.spec.IndicatorSpec

class CircleIndicator :Indicator{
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

  override fun draw(canvas: Canvas, paint: Paint) {
  val spec=spec!!
    // The shared paint is changed in place, so this colour and the FILL style stay set for
    // whatever draws next with it.
    paint.color=spec.color
    paint.style=Paint.Style.FILL
    val radius = spec.radius
    canvas.drawCircle(centerX.toFloat(),centerY.toFloat(),radius.toFloat(),paint)
  }

}
