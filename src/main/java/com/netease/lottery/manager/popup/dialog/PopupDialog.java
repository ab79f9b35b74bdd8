/*
 * Dialog base that reports its lifecycle through the Popup listeners: show() calls notifyShow
 * after displaying, and onStop() calls notifyDismiss. As in PopupBase, each add call replaces the
 * stored listener. notifyDismiss calls onShow on the listener from addShowListener, and notifyShow
 * calls onDismiss on the one from addDismissListener.
 */
package com.netease.lottery.manager.popup.dialog;

import android.app.Dialog;
import android.content.Context;

import com.netease.lottery.manager.popup.Popup;

public class PopupDialog extends Dialog implements Popup {
    public PopupDialog(Context c, int themeResId) {
        super(c, themeResId);
    }

    private Popup.OnPopupShowListener dismissCallback;
    @Override
    public void addShowListener(Popup.OnPopupShowListener callback) {
        this.dismissCallback = callback;
    }

    public void notifyDismiss() {
        if (dismissCallback != null) {
            dismissCallback.onShow(this);
        }
    }

    private Popup.OnPopupDismissListener showCallback;
    public void notifyShow() {
        if (showCallback != null) {
            showCallback.onDismiss(this);
        }
    }

    @Override
    public void addDismissListener(Popup.OnPopupDismissListener callback) {
        this.showCallback = callback;
    }

    @Override
    protected void onStop() {
        super.onStop();
        notifyDismiss();
    }

    @Override
    public void show() {
        super.show();
        notifyShow();
    }
}
