package com.netease.lottery.manager.popup.fastfollowexpert

import android.app.Activity
import com.netease.lottery.manager.popup.Popup
import com.netease.lottery.model.DialogModel

/**
 * Builds the "follow recommended experts" popup (bizType 8). The dialog follows the experts
 * itself and reports no action back, so [onAction] is not called.
 */
object FastFollowDialogFactory {
    fun create(activity: Activity, dialogModel: DialogModel, onAction: () -> Unit): Popup? {
        return RecommendExpDialog.create(activity, dialogModel)
    }
}
