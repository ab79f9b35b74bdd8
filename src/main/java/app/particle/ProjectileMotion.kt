package app.particle

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random

/**
 * ProjectileMotion 类实现了粒子的投射运动逻辑。
 *
 * 该类在二维空间内计算粒子的运动轨迹，使其遵循投射运动的物理原则。
 * 粒子在重力作用下，沿着初始速度的抛物线轨迹运动。
 */
open class ProjectileMotion : Motion {
    // 重力加速度，单位：像素/秒^2。
    open val gravity = 1_000

    // 初始速度大小，单位：像素/秒。
    val speed = Random.nextInt(-300, 300)

    // 运动角度，单位：弧度，决定粒子的投射方向。
    val angle = Random.nextDouble(Math.PI)

    // x 轴方向的速度，基于初始速度和角度计算得到。
    var velocityX = speed * cos(angle)

    // y 轴方向的速度，基于初始速度和角度计算得到。
    var velocityY = speed * sin(angle)

    /**
     * 计算粒子在给定动画进度下的位移。
     *
     * 该方法根据粒子的初始速度、重力和运动持续时间计算其在 x 轴和 y 轴上的位移。
     *
     * @param progress Float 当前动画进度 (0f 到 1f) - 0表示动画开始，1表示动画结束
     * @param duration Long 动画的总持续时间（毫秒） - 整个动画从开始到结束需要的时间
     */
    override fun computeOffset(progress: Float, duration: Long, outCoord: IntArray) {
        // 计算当前时间（以秒为单位）
        val time = duration * progress / 1000
        // 计算 y 轴方向的位移，考虑重力对垂直方向的影响
        val translatedY = velocityY * time - 0.5f * gravity * time.pow(2)

        // 计算 x 轴上的总位移，不受重力影响
        val xMove = velocityX * time
        // 传入的 outCoord 数组中存入计算出的位移
        outCoord[0] = xMove.toInt()
        // Physics y points up but screen y points down, so the sign is flipped. velocityY 200, one
        // second, gravity 1000 gives 200 − 500 = −300, stored as 300, meaning 300 px below the
        // start.
        outCoord[1] = -translatedY.toInt()
    }
}
