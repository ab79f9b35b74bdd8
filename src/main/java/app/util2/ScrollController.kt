/*
 * Holds suspend scroll callbacks that a UI layer registers and forwards public scroll requests to
 * them. Requests made before registerScrollActions do nothing, because each action starts as null.
 */
package app.util2

import androidx.compose.runtime.Stable

@Stable
class ScrollController {
    private var scrollToAction: (suspend (Int) -> Unit)? = null
    private var scrollToEndAction: (suspend () -> Unit)? = null
    private var scrollAction: (suspend (Float) -> Unit)? = null


    // 内部注册滚动动作（由UI层调用）
    internal fun registerScrollActions(
        scrollTo: suspend (Int) -> Unit,
        scrollToEnd: suspend () -> Unit,
        scroll: suspend (Float) -> Unit
    ) {
        // Registering again replaces all three actions together.
        scrollToAction = scrollTo
        scrollToEndAction = scrollToEnd
        scrollAction = scroll
    }

    // 暴露的滚动方法
    suspend fun scrollToPosition(index: Int) {
        scrollToAction?.invoke(index)
    }

    suspend fun scrollToEnd() {
        scrollToEndAction?.invoke()
    }

    suspend fun scroll(value: Float) {
        scrollAction?.invoke(value)
    }
}
