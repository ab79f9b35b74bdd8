package mask

import android.view.View

/**
 * A panel shown in the chat's mask area. [dismiss] tells the manager through the callback it
 * set; the manager then removes the panel and calls [destroy].
 */
abstract class BaseMask {
    private var dismissCallback: MaskDismissCallback? = null

    abstract fun getView(): View?

    fun setDismissCallback(callback: MaskDismissCallback?) {
        dismissCallback = callback
    }

    open fun dismiss() {
        dismissCallback?.onDismiss()
    }

    fun destroy() {
        onDestroy()
    }

    open fun onDestroy() {}
}
