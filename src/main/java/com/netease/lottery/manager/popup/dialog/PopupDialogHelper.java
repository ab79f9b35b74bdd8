/*
 * Lets each bizKey produce a popup only once per preference key. The seen keys are kept as a
 * string set under spCacheKey, and a new key is recorded before PopupManager.createDialog builds
 * the dialog. For example, with {"a"} stored and bizKey "b", the set becomes {"a","b"} and a
 * dialog is created; a second call with "b" returns null.
 */
package com.netease.lottery.manager.popup.dialog;

import android.app.Activity;

import com.netease.lottery.manager.popup.PopupManager;
import com.netease.lottery.model.DialogMetaModel;
import com.netease.lottery.model.DialogModel;
import com.netease.lottery.util.SpUtil;

import java.util.HashSet;
import java.util.Set;

public class PopupDialogHelper {
    public static PopupDialog showPopup(Activity activity, String spCacheKey, DialogModel dialogModel) {
        return showPopupWithCallback(activity, spCacheKey, dialogModel, null);
    }

    public static PopupDialog showPopupWithCallback(Activity activity, String spCacheKey, DialogModel dialogModel, Runnable popupWillShow) {
        if (dialogModel == null) {
            return null;
        }
        DialogMetaModel model = dialogModel.dialogMeta;
        if (model == null || model.diaglogContent == null) {
            return null;
        }
        Set<String> ids = SpUtil.getStringSet(spCacheKey, new HashSet<String>());
        if (!ids.contains(model.diaglogContent.bizKey)) {
            // The key is stored before createDialog runs, so it counts as seen even if no dialog
            // is returned.
            Set<String> cacheIds = new HashSet<>(ids);
            cacheIds.add(model.diaglogContent.bizKey);
            SpUtil.putStringSet(spCacheKey, cacheIds);
            return PopupManager.createDialog(activity, dialogModel, popupWillShow);
        }
        return null;
    }
}
