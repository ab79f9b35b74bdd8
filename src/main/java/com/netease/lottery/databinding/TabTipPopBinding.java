/*
 * Wraps the tab_tip_pop layout, whose root is itself a single TextView, so getRoot and tip return
 * the same view. inflate builds the view and hands it to bind, which only casts it.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.lotterynews.R;

public final class TabTipPopBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tip;

    private TabTipPopBinding(@NonNull TextView rootView, @NonNull TextView tip) {
        this.rootView = rootView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTipPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTipPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params. Attaching is then done by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_tip_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTipPopBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is a plain cast, so a root that is not a TextView throws ClassCastException here.
        TextView tip = (TextView) rootView;

        return new TabTipPopBinding((TextView) rootView, tip);
    }
}
