/*
 * Draws a faint, repeated text watermark that fills the available space, tilted by 30 degrees. The
 * Canvas builds a platform Paint from a theme colour, then tiles the text in rows on the native
 * canvas; save and restore keep the rotation from affecting later drawing.
 */
package com.netease.lottery.expert.live.live_detail.view

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

@Preview(showBackground = true)
@Composable
fun WaterMarkBg(logo: String = "示例应用 盗版必纠 ") {
    val context = LocalContext.current
    Canvas(modifier = Modifier.fillMaxSize(), onDraw = {
        val textPaint = Paint().apply {
            color = ThemeHelper.getAttrData(context, R.attr.scheme_water_mark)
            isAntiAlias = true
            textSize = 40f
            // Alpha is set after the colour, because setting a colour also replaces the alpha; 20
            // of 255 keeps the text faint.
            alpha = 20
        }
        drawIntoCanvas { canvas ->
            canvas.nativeCanvas.save()
            canvas.nativeCanvas.rotate(-30f)
            val textLength = textPaint.measureText(logo)
            val width = size.width.toInt()
            // With a height of 1000, step is 200, giving baselines 200 to 1000; the minimum of 1
            // keeps the range step positive on tiny heights.
            val step = (size.height.toInt() / 5).coerceAtLeast(1)
            // Every other row is shifted by one text length so the marks are staggered
            var row = 0
            for (i in step..size.height.toInt() step step) {
                // Starting at minus the width lets the rotated rows still reach the left side.
                var x = -width.toFloat() + row % 2 * textLength
                while (x < width.toFloat()) {
                    canvas.nativeCanvas.drawText(logo, x, i.toFloat(), textPaint)
                    // Copies are two text lengths apart, so a gap one text wide separates them.
                    x += textLength * 2
                }
                row++
            }
            canvas.nativeCanvas.restore()
        }
    })
}
