package app.draw.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import app.draw.Indicator
import app.draw.spec.IndicatorSpec
import app.particle.Motion

/**
 * 三角形 - 粒子实现类
 *
 * 该类表示一个三角形实体，实现了 [Indicator] 接口。
 * 负责三角形的绘制以及更新其几何信息。
 *
 * @property path 三角形的路径对象，用于定义其形状。
 * @property matrix 变换矩阵，用于处理三角形的旋转等变换。
 */
class TriangleShape : Indicator {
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
     * 三角形的路径对象，用于定义其形状。
     */
    private val path = Path()

    /**
     * 变换矩阵，用于处理三角形的旋转变换。
     */
    private val matrix = Matrix()

    /**
     * 绘制三角形。
     *
     * @param canvas 绘制的画布。
     * @param paint 绘制的画笔。
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        paint.color = params!!.color  // 设置粒子的颜色
        paint.style = Paint.Style.FILL  // 设置绘制样式为填充

        // The apex is at top middle and the base is the box's bottom edge. Width 40, height 30 at
        // (100,100) gives (100,85), (80,115), (120,115).
        val width = params!!.width  // 获取粒子的宽度
        val height = params!!.height  // 获取粒子的高度

        // Reset each frame since both are reused. The pivot is the box center (100,100 above), not
        // the centroid (100,105).
        matrix.reset()  // 重置变换矩阵
        // 设置旋转中心
        matrix.postRotate(rotation, centerX.toFloat(), centerY.toFloat())

        // 构建三角形路径
        path.reset()  // 清空路径
        path.moveTo(centerX.toFloat(), centerY - height / 2F)  // 三角形顶点 (上)
        path.lineTo(
            centerX - width / 2f,  // 左下顶点
            centerY + height / 2F
        )
        path.lineTo(centerX + width / 2F, centerY + height / 2F)  // 右下顶点
        path.close()  // 闭合路径

        // 应用变换矩阵到路径
        path.transform(matrix)
        // 绘制三角形
        canvas.drawPath(path, paint)
    }

    /**
     * 更新几何信息。
     */
    override fun updateGeometry() {
        // Nothing is cached, so the default update is enough.
        super.updateGeometry()  // 调用接口的默认几何更新方法
    }
}
