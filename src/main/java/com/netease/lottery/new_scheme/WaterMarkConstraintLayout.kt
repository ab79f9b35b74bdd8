/*
 * A RelativeLayout that paints a faint, rotated, repeating text watermark behind its children.
 * onDraw fills the view white when no background is set. It then tiles the text row by row on a
 * canvas rotated -30° around its origin, and restores the canvas before the normal drawing
 * continues.
 */
package com.netease.lottery.new_scheme

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

class WaterMarkConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.RelativeLayout(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val watermarkText = "示例水印"

    init {
        // ViewGroups skip onDraw by default, so without this call the watermark would never be
        // painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        val viewWidth = right
        val viewHeight = bottom

        if (background == null) {
            canvas.drawColor(Color.parseColor("#FFFFFF"))
        }

        // 设置文字画笔样式
        paint.color = Color.parseColor("#333333")
        paint.isAntiAlias = true
        paint.textSize = 40f  // 设置文字大小
        // This is set after the color because assigning a color also replaces the alpha.
        paint.alpha = 20      // 设置透明度（0 透明 - 255 不透明），值越小水印越淡

        // 保存 canvas 状态
        canvas.save()
        // 整体旋转画布 -30°
        canvas.rotate(-30f)

        // 测量水印文字单元宽度
        val textWidth = paint.measureText(watermarkText)
        // 行间距（每一行水印的垂直间隔）
        val rowHeight = viewHeight / 5
        // 起始 Y
        val startY = rowHeight

        // 逐行逐列铺满
        var row = 0
        // rowHeight uses integer division. For a height of 1000 it is 200, so rows are drawn at y
        // = 200, 400, 600, 800 and 1000.
        var y = startY
        while (y <= viewHeight) {
            // 奇数行向右错开一个文字宽度
            val rowOffset = if (row % 2 == 0) 0f else textWidth
            // 从负宽度处开始绘制，步长为两倍文字宽度
            var x = -viewWidth.toFloat() + rowOffset
            // Starting one view width to the left covers area exposed by the rotation. Each step
            // leaves a gap one text width wide, and the next row's offset fills it.
            while (x < viewWidth) {
                canvas.drawText(watermarkText, x, y.toFloat(), paint)
                x += textWidth * 2
            }
            row++
            y += rowHeight
        }

        // 恢复 canvas 状态
        canvas.restore()

        super.onDraw(canvas)  // 调用父类的 onDraw 方法
    }
}
