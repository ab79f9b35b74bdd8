package app.particle

import kotlin.random.Random

/**
 * RisingMotion 是用于表示粒子在特定情况下的运动逻辑的类。
 */
open class RisingMotion : RadialMotion() {
    // 重写 speed 属性，这里指定粒子在 y 轴方向上动画结束时的位移量，单位：像素。
    override val speed = Random.nextInt(800)

    // 漂移：x 轴方向的固定偏移量。
    val drift = Random.nextInt(-300, 300)

    /**
     * 计算粒子的位移。
     *
     * 计算粒子在 x 轴和 y 轴上的位移，这基于其速度、时间（动画进度）和漂移量。
     *
     * @param progress Float 当前动画进度 (0f 到 1f) - 0表示动画开始，1表示动画结束
     * @param duration Long 动画的总持续时间（毫秒） - 整个动画从开始到结束需要的时间
     */
    override fun computeOffset(progress: Float, duration: Long, outCoord: IntArray) {
        // x is the fixed drift, in [-300, 300), even at progress 0, so the offset never starts at
        // (0, 0).
        val translatedX = drift
        // y grows linearly to speed, in [0, 800); speed 400 at progress 0.25 gives 100.
        val translatedY = speed * progress
        outCoord[0] = translatedX
        outCoord[1] = translatedY.toInt()
    }
}
