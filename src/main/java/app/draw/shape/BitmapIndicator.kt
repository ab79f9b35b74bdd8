/*
 * Draws the spec's bitmap scaled to the spec's width and height, centred on (centerX, centerY) and
 * rotated about that point. Until updateSize runs, both scale factors stay 1 and the bitmap draws
 * at its own pixel size.
 */
package app.draw.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.draw.Indicator
import app.particle.Motion
import app.draw.spec.IndicatorSpec

class BitmapIndicator:Indicator {
  override var spec: IndicatorSpec?=null
    set(spec) {
      field= spec
    }
  override var height=0
    set(height) {
      field = height
    }
  override var centerX=0
    set(centerX) {
      field = centerX
    }
  override var centerY=0
    set(centerY) {
      field = centerY
    }
  override var rotation = 0f
    set(rotation) {
      field = rotation
    }
  override var motion:Motion?=null
    set(animator) {
      field = animator
    }
  private var matrix = Matrix()
  private var scaleX = 1f
  private var scaleY = 1f

  override var width=0
    set(width) {
      field = width
    }
  override fun updateSize() {
   val bitmap=spec!!.bitmap ?: return
    // The scale maps bitmap pixels to the spec size: a spec width of 48 on a 96-pixel-wide bitmap
    // gives scaleX 0.5. With no bitmap, the previous factors stay.
    scaleX = spec!!.width.toFloat() / bitmap.width
    scaleY = spec!!.height.toFloat() / bitmap.height
  }

  override fun draw(canvas: Canvas, paint: Paint) {
    val bitmap=spec!!.bitmap
    if(bitmap!=null) {
      matrix.reset()
      // The order matters: centre the bitmap on the origin, scale it, move it to the centre point,
      // then rotate it around that point.
      matrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
      matrix.postScale(scaleX, scaleY)
      matrix.postTranslate(centerX.toFloat(), centerY.toFloat())
      matrix.postRotate(rotation, centerX.toFloat(), centerY.toFloat())
      canvas.drawBitmap(bitmap, matrix, paint)
    }
  }

}
