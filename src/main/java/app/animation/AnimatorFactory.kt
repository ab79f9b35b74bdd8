package app.animation

import android.animation.Animator
import android.view.View

/**
 * 动画构造工厂
 */
interface AnimatorFactory {
    /**
     * 创建动画
     * @param view 要操作的动画view
     */
    fun createAnimators(view: View): Array<Animator>
}
