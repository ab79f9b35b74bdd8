/*
 * Builds a two-button NormalDialog from a DialogModel without showing it; the caller must call
 * show().
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import com.netease.lottery.model.DialogModel
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.OpenNativeActivityUtil

/**
 * 弹窗：使用 NormalDialogBuilder 构建。
 */
object PopupDialogHelper2 {

    @JvmStatic
    fun buildDialog(activity: Activity, dialogModel: DialogModel?, onAction: (() -> Unit)?): NormalDialog {
        return NormalDialog.NormalDialogBuilder(activity)
            .setMessage(dialogModel?.dialogMeta?.diaglogContent?.title)
            .setNegativeButton("", null)
            .setPositiveButton("") { onAction?.invoke() ; dialogModel?.dialogMeta?.jumpMeta?.let { OpenNativeActivityUtil.openNativeActivity(activity,it.jumpTypeId,it.jumpParam) } }
            .build()
    }
}
