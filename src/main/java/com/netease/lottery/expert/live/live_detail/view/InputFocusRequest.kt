/*
 * Asks the FocusRequester for focus; because it is marked suspend, only coroutines can call it.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestInputFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
