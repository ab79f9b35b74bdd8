/*
 * Builds a one-button notice dialog from a DialogModel's title and reports its show and close
 * events under the content's bizKey. It returns null when there is nothing to show, so callers
 * must check before showing.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.model.DialogModel
import com.netease.lottery.normal.Dialog.NormalDialog

object NoticeDialogHelper {
    @JvmStatic
    fun createDialog(activity: Activity, dialogModel: DialogModel?): NormalDialog? {
        // Null when the model, its meta or its content is missing. The next check also returns
        // null for a null or empty title.
        val content = dialogModel?.dialogMeta?.diaglogContent ?: return null
        val title = content.title
        if (title.isNullOrEmpty()) return null
        val builder = NormalDialog.NormalDialogBuilder(activity)
        val bizKey = content.bizKey
        builder.setMessage(title)
        // The handler only reports a "close" click. Whether the button also dismisses is left to
        // NormalDialog.
        builder.setPositiveButton("我知道了") {
            onCloseClick(bizKey, it)
        }
        val dialog = builder.build()
        // The show report fires each time the returned dialog is shown, not once at build time.
        dialog.setOnShowListener {
            onShowReport(bizKey, it)
        }
        return dialog
    }

    private fun onCloseClick(bizKey: String?, it: View) {
        ExpertEventReporter.clickFollowPopup("close", bizKey)
    }

    private fun onShowReport(bizKey: String?, it: DialogInterface) {
        ExpertEventReporter.showFollowPopup(bizKey)
    }

}
