/*
 * Callback that dismisses the report dialog by clearing the shared showReportDialog flag, which
 * CommentMenuContent raises.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState

internal class HideReportDialogAction(
    private val showReportDialog: MutableState<Boolean>
) : ()-> Unit {
    override fun invoke() {
        showReportDialog.value = false
    }
}
