/*
 * Zero-argument callback that dismisses the dialog it was built with.
 */
package com.netease.lottery.community.details

import android.app.Dialog

internal class DismissDialogAction(private val dialog: Dialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }

}
