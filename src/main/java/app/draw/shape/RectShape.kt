package app.draw.shape

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import app.draw.Indicator
import app.draw.spec.IndicatorSpec
import app.particle.Motion

/**
 * 矩形 - 粒子实现类
 *
 * 该类表示一个矩形实体，实现了 [Indicator] 接口。
 * 负责矩形的绘制以及更新其几何信息。
 */
class RectShape : Indicator {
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
     * 矩形的路径对象，用于定义矩形的形状。
     */
    private val path = Path()

    /**
     * 变换矩阵，用于处理矩形的旋转变换。
     */
    private val matrix = Matrix()

    /**
     * 绘制矩形。
     *
     * @param canvas 绘制的画布。
     * @param paint 绘制的画笔。
     */
    override fun draw(canvas: Canvas, paint: Paint) {
        paint.color = params!!.color  // 设置粒子的颜色
        paint.style = Paint.Style.FILL  // 设置绘制样式为填充
        // The caller's paint keeps the color, style and stroke width set here.
        paint.strokeWidth = params!!.strokeWidth  // 设置描边宽度

        // Size comes from params, not the size property. The box is centered on (centerX,
        // centerY): width 40 at centerX 100 spans x 80 to 120.
        val width = params!!.width  // 获取粒子的宽度
        val height = params!!.height  // 获取粒子的高度

        // Both objects are reused, so they are reset each draw to stop rotations piling up; the
        // pivot is the center, so the rectangle turns in place.
        matrix.reset()  // 重置变换矩阵
        // 设置旋转中心
        matrix.postRotate(rotation, centerX.toFloat(), centerY.toFloat())

        // 构建矩形路径
        path.reset()  // 清空路径
        // 移动到矩形左上角
        path.moveTo(centerX - width / 2F, centerY - height / 2F)
        // 画线到右上角
        path.lineTo(centerX + width / 2F, centerY - height / 2F)
        // 画线到右下角
        path.lineTo(centerX + width / 2F, centerY + height / 2F)
        // 画线到左下角
        path.lineTo(centerX - width / 2F, centerY + height / 2F)
        // 闭合路径
        path.close()

        // 应用变换矩阵到路径
        path.transform(matrix)
        // 绘制矩形
        canvas.drawPath(path, paint)
    }

    /**
     * 更新几何信息。
     */
    override fun updateGeometry() {
        // Nothing is cached; draw rebuilds everything from params each time.
        super.updateGeometry()  // 调用接口的默认几何更新方法
    }
}
