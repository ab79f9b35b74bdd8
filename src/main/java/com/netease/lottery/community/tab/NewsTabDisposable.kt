/*
 * On disposal, releases the web manager and then clears the controller held by the shared state by
 * binding null.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.DisposableEffectResult

class NewsTabDisposable(
    private val webManager: NewsTabWebManager,
    private val controllerState: WebControllerState
) : DisposableEffectResult {

    override fun dispose() {
        webManager.release()
        controllerState.bindController(null)
    }
}
