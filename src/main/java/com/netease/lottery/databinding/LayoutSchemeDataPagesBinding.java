/*
 * Wraps a layout whose root LinearLayout is also its only named view, so vPage and getRoot return
 * the same object.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSchemeDataPagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout vPage;

    private LayoutSchemeDataPagesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vPage) {
        this.rootView = rootView;
        this.vPage = vPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No child lookup happens here. A null root throws NullPointerException with the message
     * rootView, and a root of any type other than LinearLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static LayoutSchemeDataPagesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout vPage = (LinearLayout) rootView;

        return new LayoutSchemeDataPagesBinding((LinearLayout) rootView, vPage);
    }
}
