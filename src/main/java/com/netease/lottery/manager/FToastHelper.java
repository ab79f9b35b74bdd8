package com.netease.lottery.manager;

/**
 * Other name of {@link ToastManager}.
 */
public final class FToastHelper {
    private FToastHelper() {
    }

    public static void showToast(String message) { ToastManager.showToast(message); }
}
