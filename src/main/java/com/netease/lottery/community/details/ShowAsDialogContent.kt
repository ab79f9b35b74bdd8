/*
 * Composable adapter that renders the RewardExpertDialog's DialogContent with a callback that
 * dismisses the given platform Dialog.
 */
package com.netease.lottery.community.details

import android.app.Dialog
import androidx.compose.runtime.Composable

internal class ShowAsDialogContent(private val overlay: RewardExpertDialog, private val dialog: Dialog) {
    @Composable
    operator fun invoke() {
        overlay.DialogContent(DismissDialogAction(dialog))
    }

}
