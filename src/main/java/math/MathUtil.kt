package math

import kotlin.math.roundToInt

/** Rounding to the nearest whole number, halves up. */
object MathUtil {
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()
}
