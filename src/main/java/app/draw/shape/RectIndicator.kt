/*
 * Strokes a rectangle outline sized by the spec's width and height, centred on (centerX, centerY)
 * and rotated about that point by rotation degrees.
 */
package app.draw.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import app.draw.Indicator
import app.particle.Motion
import app.draw.spec.IndicatorSpec

class RectIndicator :Indicator{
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
    // The corners run clockwise from the top-left. For example, centre (100, 100) with a 40 x 20
    // spec gives (80, 90), (120, 90), (120, 110) and (80, 110) before rotation.
    path.moveTo(centerX - x / 2f, centerY - y / 2f)
    path.lineTo(centerX + x / 2f, centerY - y / 2f)
    path.lineTo(centerX + x / 2f, centerY + y / 2f)
    path.lineTo(centerX - x / 2f, centerY + y / 2f)
    path.close()
    // The path is built unrotated, then the matrix turns all of it around the centre at once.
    path.transform(matrix)
    canvas.drawPath(path, paint)
  }

}
