package app.particle

import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * RadialMotion 是 Motion 接口的一个实现，它实现了粒子沿随机角度运动的逻辑。
 */
open class RadialMotion : Motion {
    // 速度：动画结束时的位移量，单位：像素。
    open val speed = Random.nextInt(150, 800)

    // 角度，单位：弧度。
    val angle = Random.nextDouble(2 * Math.PI)

    /**
     * 计算粒子的位移。
     *
     * 在当前实现中，我们计算粒子在 x 轴和 y 轴上的位移，这基于其速度、时间（动画进度）和角度。
     *
     * @param progress Float 当前动画进度 (0f 到 1f) - 0表示动画开始，1表示动画结束
     * @param duration Long 动画的总持续时间（毫秒） - 整个动画从开始到结束需要的时间
     */
    override fun computeOffset(progress: Float, duration: Long, outCoord: IntArray) {
        // The offset grows linearly to speed pixels at progress 1 along angle, in [0, 2π). Speed
        // 400, angle 0, progress 0.5 gives (200, 0).
        val translatedX = speed * progress * cos(angle)
        val translatedY = speed * progress * sin(angle)
        // toInt truncates toward zero, so −0.7 becomes 0.
        outCoord[0] = translatedX.toInt()
        outCoord[1] = translatedY.toInt()
    }
}
