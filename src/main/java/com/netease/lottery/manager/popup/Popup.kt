/*
 * Defines a shown popup that reports its show and dismiss events.
 */
package com.netease.lottery.manager.popup

interface Popup {

    fun addShowListener(listener: OnPopupShowListener)
    fun addDismissListener(listener: OnPopupDismissListener)

    /**
     * 弹窗展示
     */
    fun show()

    /**
     * Receives the popup itself as it is shown.
     */
    interface OnPopupShowListener {
        fun onShow(popup: Popup)
    }

    interface OnPopupDismissListener {
        fun onDismiss(popup: Popup)
    }
}
