/*
 * Callback that shows the more-options UI by setting the shared flag to true. HideMoreOptionAction
 * sets it back to false.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.runtime.MutableState

internal class ShowMoreOptionAction(
    private val isShowMoreOption: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isShowMoreOption.value = true
    }
}
