/*
 * Wraps a LinearLayout row that carries a single TextView, vOddCount; bind finds that child in the
 * given view and getRoot returns the row.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemGiveOddBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vOddCount;

    private ItemGiveOddBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.vOddCount = textView;
    }

    @NonNull
    public static ItemGiveOddBinding bind(@NonNull View view) {
        // With only one child there is no running ID. A missing vOddCount skips the constructor
        // and the throw below names that ID directly, while a root that is not a LinearLayout
        // fails the cast instead.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.vOddCount);
        if (textView != null) {
            return new ItemGiveOddBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vOddCount)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
