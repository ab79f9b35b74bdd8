/*
 * A no-argument callback that launches AgreeSubmitSuspend in the given scope, so invoking it
 * returns before the request finishes.
 */
package com.netease.lottery.community.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AgreeClickLambda(
    private val scope: CoroutineScope,
    private val onParentDismiss: () -> Unit,
    private val dialog: RewardExpertDialog,
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch {
            AgreeSubmitSuspend(onParentDismiss, dialog)()
        }
    }
}
