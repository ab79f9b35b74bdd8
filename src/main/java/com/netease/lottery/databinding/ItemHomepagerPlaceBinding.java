/*
 * Wraps a LinearLayout item that has no bound children, so bind only checks and casts the root
 * view and getRoot returns it.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHomepagerPlaceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemHomepagerPlaceBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ItemHomepagerPlaceBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // LinearLayout throws ClassCastException at the cast.
        if (view != null) {
            return new ItemHomepagerPlaceBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
