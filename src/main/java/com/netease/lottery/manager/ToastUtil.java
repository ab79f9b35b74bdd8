/*
 * Static Java entry points that forward text or string-resource toasts to ToastManager, which
 * passes them on to ToastHelper.
 */
package com.netease.lottery.manager;

/**
 * Other name of {@link ToastManager}.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String message) { ToastManager.show(message); }

    /**
     * The int is taken as a string resource id, not as text.
     */
    public static void show(int resId) { ToastManager.show(resId); }

    public static void showText(String message) { ToastManager.showText(message); }

    public static void showTextRes(int resId) { ToastManager.showTextRes(resId); }
}
