/*
 * Callback that hides the more-options UI by setting the shared flag to false.
 * ShowMoreOptionAction sets the same kind of flag back to true.
 */
package com.netease.lottery.expert.live.live_detail

import androidx.compose.runtime.MutableState

internal class HideMoreOptionAction(
    private val isShowMoreOption: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        isShowMoreOption.value = false
    }
}
