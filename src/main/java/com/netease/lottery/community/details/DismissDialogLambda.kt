/*
 * A no-argument callback that hides the given dialog by clearing isDialogVisible.
 */
package com.netease.lottery.community.details

class DismissDialogLambda(private val dialog: RewardExpertDialog) : Function0<Unit> {
    override operator fun invoke() {
        dialog.isDialogVisible = false
    }
}
