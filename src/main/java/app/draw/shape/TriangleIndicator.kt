/*
 * Strokes an isosceles triangle that fills the spec's width-by-height box, centred on (centerX,
 * centerY) with its apex up, and rotated about that centre.
 */
package app.draw.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import app.draw.Indicator
import app.particle.Motion
import app.draw.spec.IndicatorSpec

class TriangleIndicator:Indicator {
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

  override fun draw(canvas: Canvas, paint: Paint) {
  val spec=spec!!
  paint.color=spec.color
    paint.style=Paint.Style.STROKE
    paint.strokeWidth = spec.strokeWidth
    val x =spec.width
    val y =spec.height
    matrix.reset()
    matrix.postRotate(rotation, centerX.toFloat(), centerY.toFloat())
    path.reset()
    // For example, centre (50, 50) with a 20 x 30 spec gives apex (50, 35) and base corners (40,
    // 65) and (60, 65) before rotation.
    path.moveTo(centerX.toFloat(), centerY - y / 2f)
    path.lineTo(centerX - x / 2f, centerY + y / 2f)
    path.lineTo(centerX + x / 2f, centerY + y / 2f)
    path.close()
    // The rotation is applied to the finished path, so all three vertices turn around the centre
    // together.
    path.transform(matrix)
    canvas.drawPath(path, paint)
  }

}
