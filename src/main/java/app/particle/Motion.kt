package app.particle

/**
 * 动画器
 *
 * 用于动画位移
 */
interface Motion {
    /**
     * 计算位移
     *
     * @param progress Float 当前动画进度 (0f 到 1f) - 0表示动画开始，1表示动画结束
     * @param duration Long 动画的总持续时间（毫秒） - 整个动画从开始到结束需要的时间
     * @param outCoord IntArray 用于写入计算出的 x、y 偏移量
     */
    fun computeOffset(progress: Float, duration: Long, outCoord: IntArray)
}
