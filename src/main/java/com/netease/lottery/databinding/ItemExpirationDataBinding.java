/*
 * Implements ViewBinding for a layout whose root is a LinearLayout, which getRoot returns as it
 * is, with no child view references.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemExpirationDataBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
