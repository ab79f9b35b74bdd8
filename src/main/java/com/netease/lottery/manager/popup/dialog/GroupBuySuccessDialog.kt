package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import com.netease.lottery.manager.popup.Popup
import com.netease.lottery.model.DialogModel

/**
 * Group-buy result notice (bizType 26): the content's title as a message dialog whose confirm
 * button runs the action and the dialog's jump.
 */
object GroupBuySuccessDialog {
    fun create(activity: Activity, dialogModel: DialogModel, onAction: () -> Unit): Popup? {
        if (dialogModel.dialogMeta?.diaglogContent == null) return null
        return PopupDialogHelper2.buildDialog(activity, dialogModel, onAction)
    }
}
