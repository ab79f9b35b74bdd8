/*
 * Shows toasts through ToastHelper's single instance, by text or by string resource; showMessage,
 * showMessageRes and showRes pass through the two show overloads.
 */
package com.netease.lottery.util;

import com.netease.lottery.manager.ToastHelper;

/**
 * Other name of {@link ToastHelper}.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String message) { ToastHelper.INSTANCE.showToast(message); }

    public static void show(int resId) { ToastHelper.INSTANCE.showToastById(resId); }

    public static void showMessage(String message) { show(message); }

    public static void showMessageRes(int resId) { show(resId); }

    public static void showRes(int resId) { show(resId); }
}
