/*
 * On disposal, pauses the manager's web controller, and does nothing when there is no controller.
 */
package com.netease.lottery.community.tab

import androidx.compose.runtime.DisposableEffectResult

class NewsWebDisposable(private val webManager: NewsTabWebManager) : DisposableEffectResult {

    override fun dispose() {
        webManager.webController?.onPause()
    }
}
