/*
 * Abstract base that stores one show listener and one dismiss listener, and each add call replaces
 * the previous one. notifyDismiss calls onShow on the listener given to addShowListener, and
 * notifyShow calls onDismiss on the listener given to addDismissListener.
 */
package com.netease.lottery.manager.popup.dialog;

import com.netease.lottery.manager.popup.Popup;

public abstract class PopupBase implements Popup {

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
}
