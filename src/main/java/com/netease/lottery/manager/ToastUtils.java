package com.netease.lottery.manager;

/**
 * Other name of {@link ToastManager}.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(String message) { ToastManager.showToast(message); }
}
