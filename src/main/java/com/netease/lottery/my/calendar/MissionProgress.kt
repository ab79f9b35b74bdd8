package com.netease.lottery.my.calendar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netease.lotterynews.R
import kotlin.math.abs

/**
 * A linear progress indicator that represents progress with a horizontal bar.
 *
 * 模仿ProgressIndicator，添加了节点样式修改，没有动画
 *
 * @param finishNum the number of finished steps; the ratio to [targetNum] is coerced into 0.0..1.0.
 * @param targetNum the number of steps, one node is drawn for each of them.
 * @param modifier the [Modifier] to be applied to this progress indicator.
 * @param color color of the indicator line.
 * @param trackColor color of the background track that this indicator line is on top of.
 * @param strokeCap stroke cap to use for the ends of the indicator line. [StrokeCap.Round] or
 * [StrokeCap.Square] should be used for rounded line ends.
 */
@Composable
fun MissionProgress(
    finishNum: Int,
    targetNum: Int,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
) {
    // For example, 3 of 5 finished gives 0.6. A finishNum above targetNum clamps to 1, and a
    // negative one clamps to 0.
    val coercedProgress = (finishNum.toFloat() / targetNum).coerceIn(0f, 1f)

    val circle = colorResource(R.color.text5)
    val circleBorder = colorResource(R.color.transverse_line)
    Canvas(
        modifier
            .progressSemantics(coercedProgress)
    ) {
        // The stroke is as thick as the whole canvas height.
        val strokeWidth = size.height
        // The track is drawn first and the progress over it. Nodes come last so they stay visible
        // on top of both.
        drawTrack(trackColor, strokeWidth, strokeCap)
        drawProgress(0f, coercedProgress, color, strokeWidth, strokeCap)

        // Node i is centred at width / targetNum * (i + 1). With width 300 and three targets the
        // centres are 100, 200 and 300, so no node sits at the start and the last one sits at the
        // right end.
        for (i in 0 until targetNum) {
            val space = 0.5.dp.toPx()
            val radius = 3.dp.toPx()
            drawCircle(
                circleBorder,
                radius,
                center = Offset(
                    this.size.width / targetNum.toFloat() * (i + 1),
                    this.size.height / 2
                ),
                style = Stroke(space)
            )
            // The fill is drawn after the 0.5dp ring so it covers the bar inside the ring.
            drawCircle(
                circle,
                2.5.dp.toPx(),
                center = Offset(
                    this.size.width / targetNum.toFloat() * (i + 1),
                    this.size.height / 2
                ),
            )
        }

    }
}

fun DrawScope.drawProgress(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {
    drawFraction(startFraction, endFraction, color, strokeWidth, strokeCap)
}

fun DrawScope.drawTrack(color: Color, strokeWidth: Float, strokeCap: StrokeCap) {
    drawFull(color, strokeWidth, strokeCap)
}

private fun DrawScope.drawFraction(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    val width = size.width
    val height = size.height
    // Start drawing from the vertical center of the stroke
    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In RTL layouts the bar is mirrored: with fractions 0..0.3 and width 200, it runs from 140 to
    // 200 instead of 0 to 60.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

    // Round and square caps extend half a stroke beyond each endpoint. Endpoints are pulled inward
    // by strokeWidth / 2 so the caps stay inside the width; with width 200 and stroke 8 they are
    // kept within 4..196.
    if (strokeCap != StrokeCap.Butt && !(height > width)) {
        // need to adjust barStart and barEnd for the stroke caps
        val strokeCapOffset = strokeWidth / 2
        val coerceRange = strokeCapOffset..(width - strokeCapOffset)
        val adjustedBarStart = barStart.coerceIn(coerceRange)
        val adjustedBarEnd = barEnd.coerceIn(coerceRange)
        // A zero-length line is skipped so that a capped stroke does not leave a dot at zero
        // progress.
        if (abs(endFraction - startFraction) > 0f) {
            drawLine(
                color,
                Offset(adjustedBarStart, yOffset),
                Offset(adjustedBarEnd, yOffset),
                strokeWidth = strokeWidth,
                cap = strokeCap
            )
        }
    } else {
        // Progress indicator should always use butt stroke caps when the height is larger than
        // the width, otherwise the stroke cap will appear outside the progress' bounds.
        drawLine(
            color,
            Offset(barStart, yOffset),
            Offset(barEnd, yOffset),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Butt
        )
    }
}

private fun DrawScope.drawFull(
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    drawFraction(0f, 1f, color, strokeWidth, strokeCap)
}
