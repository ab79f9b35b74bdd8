/*
 * Estimates how often each ARGB pixel value appears by reading a grid of about sampleNum evenly
 * spaced pixels, and returns each colour's share of the pixels read.
 */
package app.bitmap

import android.graphics.Bitmap

/**
 * 图像像素采样的颜色分类数据
 */
fun Bitmap.sampleColorHistogram(sampleNum: Int): Map<Int, Float> {
    val analyzedColor = mutableMapOf<Int, Float>()
    val bitmapWidth = width
    val bitmapHeight = height
    if (bitmapWidth * bitmapHeight < sampleNum) {
        throw Exception("Sample num exceed bitmap pixels num!")
    }
    val sqrt = kotlin.math.sqrt(sampleNum.toDouble())
    // Each step is the side length divided by the square root of sampleNum, floored to at least 1.
    // For example, a width of 105 with sampleNum 100 gives a step of 10 and 11 columns (0 to 100).
    val bitmapHeightStep = ((bitmapHeight / sqrt).toInt()).coerceAtLeast(1)
    val bitmapWidthStep = ((bitmapWidth / sqrt).toInt()).coerceAtLeast(1)
    val actualSampleNum = (bitmapHeight / bitmapHeightStep + if (bitmapHeight % bitmapHeightStep == 0) 0 else 1) * (bitmapWidth / bitmapWidthStep + if (bitmapWidth % bitmapWidthStep == 0) 0 else 1)
    for (i in 0 until bitmapHeight step bitmapHeightStep) {
        for (j in 0 until bitmapWidth step bitmapWidthStep) {
            val pixel = getPixel(j, i)
            analyzedColor[pixel] = (analyzedColor[pixel] ?: 0f) + (1f) / (actualSampleNum)
        }
    }
    return analyzedColor
}
