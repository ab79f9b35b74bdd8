package com.netease.lottery.manager.popup.dialog;

import android.content.Context;

/**
 * Plain themed dialog that takes part in the popup queue (see {@link PopupDialog}).
 */
public class BaseDialog extends PopupDialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
