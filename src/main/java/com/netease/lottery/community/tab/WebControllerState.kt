/*
 * Tracks whether an embedded web controller is shown and running. It combines panel visibility
 * (show/hide) with the host's lifecycle (onResume/onPause). The controller is resumed only when
 * the panel is visible and the host has resumed since the last pause or reset. bindController may
 * be called before or after these calls. Visibility and the active flag are Compose state, so
 * composables that read them recompose on change. closeIfVisible backs the back action.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.mutableStateOf
import com.netease.lottery.information.web.InformationWebController

class WebControllerState {
    private var controller: InformationWebController? = null
    private val isVisibleState = mutableStateOf(false)
    private val isActiveState = mutableStateOf(false)

    var isVisible: Boolean
        get() = isVisibleState.value
        private set(value) {
            isVisibleState.value = value
        }

    /**
     * Becomes true on the first onResume and is cleared only by reset; onPause leaves it true.
     */
    val isActive: Boolean
        get() = isActiveState.value

    fun bindController(controller: InformationWebController?) {
        this.controller = controller
        // A controller bound while the panel is already shown and the host is resumed is resumed
        // at once.
        if (isVisible && shouldAutoResumeOnShow) {
            controller?.onResume()
        }
    }

    fun show() {
        isVisible = true
        if (shouldAutoResumeOnShow) {
            controller?.onResume()
        }
    }

    fun hide() {
        isVisible = false
        // Hiding pauses the controller whatever the host's lifecycle state is.
        controller?.onPause()
    }

    fun reset() {
        shouldAutoResumeOnShow = false
        isVisible = false
        isActiveState.value = false
        // Drops the controller reference without pausing it first.
        controller = null
    }

    fun onPause() {
        shouldAutoResumeOnShow = false
        controller?.onPause()
    }

    fun onResume() {
        shouldAutoResumeOnShow = true
        isActiveState.value = true
        if (isVisible) {
            controller?.onResume()
        }
    }

    // Returns true when the back action was consumed, either by the controller or by hiding.
    fun closeIfVisible(): Boolean {
        if (!isVisible) {
            return false
        }

        val currentController = controller
        // When the controller reports it can go back, this returns true and leaves the panel
        // visible.
        if (currentController?.canGoBack() == true) {
            return true
        }

        hide()
        return true
    }

    /**
     * False until the first onResume. onPause and reset clear it, and it gates resuming in show
     * and bindController.
     */
    private var shouldAutoResumeOnShow: Boolean = false
}
