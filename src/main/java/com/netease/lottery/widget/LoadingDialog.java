package com.netease.lottery.widget;

import android.app.Activity;

/**
 * Other name of {@link LoadingDialogHelper}, with the show and dismiss names its callers use.
 */
public class LoadingDialog extends LoadingDialogHelper {

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    public void showLoading() {
        show();
    }

    public void showDialog() {
        show();
    }

    public void dismissLoading() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }
}
