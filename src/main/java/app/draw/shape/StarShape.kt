/*
 * Draws a filled five-pointed star around (centerX, centerY). draw builds a ten-vertex path that
 * alternates outer points at radius params.size with inner points at innerRadius, then turns it by
 * rotation degrees about the center through a reused Matrix before filling it with the caller's
 * Paint. updateGeometry derives innerRadius from params.size, so it must run after params is set
 * and before draw; until then innerRadius keeps its -1 initial value. Both methods dereference
 * params with !!, so params must be non-null when either is called.
 */
package app.draw.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import app.draw.Indicator
import app.draw.spec.IndicatorSpec
import app.particle.Motion
import kotlin.math.cos
import kotlin.math.sin

/**
 * 用于绘制五角星形状的粒子类
 *
 * 该类实现了 [Indicator] 接口，支持设置粒子的
 * 图层、位置、大小、旋转角度及运动属性。
 *
 * 五角星的绘制基于外接圆半径与内接圆半径之间的比值，
 * 并考虑了旋转效果。
 */
class StarShape : Indicator {
    /**
     * 粒子的绘制参数配置。
     */
    override var params: IndicatorSpec? = null

    /**
     * 粒子的图层，用于控制绘制顺序。
     */
    override var layer: Int = 0

    /**
     * 粒子的大小。
     */
    override var size: Int = 0

    /**
     * 粒子中心点的 X 坐标。
     */
    override var centerX: Int = 0

    /**
     * 粒子中心点的 Y 坐标。
     */
    override var centerY: Int = 0

    /**
     * 粒子的旋转角度（单位：度）。
     */
    override var rotation: Float = 0F

    /**
     * 粒子的运动器，用于定义粒子的运动轨迹和速度。
     */
    override var motion: Motion? = null

    /**
     * 五角星路径对象，用于定义其形状。
     */
    private val path = Path()

    /**
     * 变换矩阵，用于处理粒子的旋转等变换。
     */
    private val matrix = Matrix()

    // 计算36度（π/5 弧度）的正弦和余弦值
    private val sin36 = sin(36 * Math.PI / 180).toFloat()
    /**
     * The table steps through the circle in 36° increments: even multiples of 36 (and 0° at the
     * top) place outer points, odd multiples place inner points.
     */
    private val cos36 = cos(36 * Math.PI / 180).toFloat()

    // 计算72度（2π/5 弧度）的正弦和余弦值
    private val sin72 = sin(72 * Math.PI / 180).toFloat()
    private val cos72 = cos(72 * Math.PI / 180).toFloat()

    // 计算108度（3π/5 弧度）的正弦和余弦值
    private val sin108 = sin(108 * Math.PI / 180).toFloat()
    private val cos108 = cos(108 * Math.PI / 180).toFloat()

    // 计算144度（4π/5 弧度）的正弦和余弦值
    private val sin144 = sin(144 * Math.PI / 180).toFloat()
    private val cos144 = cos(144 * Math.PI / 180).toFloat()

    // 计算180度（π 弧度）的正弦和余弦值
    private val sin180 = sin(180 * Math.PI / 180).toFloat()
    private val cos180 = cos(180 * Math.PI / 180).toFloat()

    // 计算216度（6π/5 弧度）的正弦和余弦值
    private val sin216 = sin(216 * Math.PI / 180).toFloat()
    private val cos216 = cos(216 * Math.PI / 180).toFloat()

    // 计算252度（7π/5 弧度）的正弦和余弦值
    private val sin252 = sin(252 * Math.PI / 180).toFloat()
    private val cos252 = cos(252 * Math.PI / 180).toFloat()

    // 计算288度（8π/5 弧度）的正弦和余弦值
    private val sin288 = sin(288 * Math.PI / 180).toFloat()
    private val cos288 = cos(288 * Math.PI / 180).toFloat()

    // 计算324度（9π/5 弧度）的正弦和余弦值
    private val sin324 = sin(324 * Math.PI / 180).toFloat()
    private val cos324 = cos(324 * Math.PI / 180).toFloat()

    /**
     * 五角星的内接圆半径，
     * 初始化为 -1F，表示尚未计算。
     */
    private var innerRadius = -1F

    /**
     * 绘制五角星形。
     *
     * @param canvas 绘制的画布。
     * @param paint 绘制的画笔。
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        // The caller's Paint is overwritten with this color and FILL style on every call, so it
        // leaves draw changed.
        paint.color = params!!.color
        paint.style = Paint.Style.FILL

        val outerRadius = params!!.size
        // Path and Matrix are reused across frames, so both are reset first; without that,
        // rotations would stack from frame to frame and old vertices would stay in the path.
        matrix.reset()
        matrix.postRotate(rotation, centerX.toFloat(), centerY.toFloat())

        // 重新计算五角星路径
        path.reset()
        // Each angle θ is measured clockwise from straight up, so a vertex at radius r lands at
        // (centerX + r·sinθ, centerY − r·cosθ) in y-down screen coordinates; this top point is the
        // θ = 0 case.
        path.moveTo(centerX.toFloat(), centerY - outerRadius)  // 上方顶点
        path.lineTo(centerX + innerRadius * sin36, centerY - innerRadius * cos36)  // 右上内角
        path.lineTo(centerX + outerRadius * sin72, centerY - outerRadius * cos72)  // 右上外角
        path.lineTo(centerX + innerRadius * sin108, centerY - innerRadius * cos108) // 右下内角
        path.lineTo(centerX + outerRadius * sin144, centerY - outerRadius * cos144) // 右下外角
        // The 180° inner point sits straight below the center, where sin is 0 and −cos is 1, which
        // reduces to centerY + innerRadius.
        path.lineTo(centerX.toFloat(), centerY + innerRadius)  // 下方顶点（内接半径）
        path.lineTo(centerX + outerRadius * sin216, centerY - outerRadius * cos216) // 左下外角
        path.lineTo(centerX + innerRadius * sin252, centerY - innerRadius * cos252) // 左下内角
        path.lineTo(centerX + outerRadius * sin288, centerY - outerRadius * cos288) // 左上外角
        path.lineTo(centerX + innerRadius * sin324, centerY - innerRadius * cos324) // 左上内角
        path.close()  // 闭合路径

        // Rotation is applied after the whole outline is built, so every vertex turns together
        // about the center, clockwise on screen for positive angles.
        path.transform(matrix)
        canvas.drawPath(path, paint)
    }

    /**
     * 更新五角星的内接圆半径。
     */
    override fun updateGeometry() {
        // This equals size·cos72/cos36, because cos²36 − sin²36 = cos72, which is about 0.382 of
        // the outer radius. For size 100 it gives 100·0.809 − 100·0.588·0.588/0.809 ≈ 80.9 − 42.7
        // ≈ 38.2.
        val outerRadius = params!!.size

        // 计算内接圆半径
        innerRadius = outerRadius * cos36 - (outerRadius * sin36 * sin36) / cos36
    }
}
