/*
 * Wraps the toast_layout view, whose root is a single TextView with no child lookups. inflate
 * creates the view and bind casts it, so the binding's only view is its root.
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

public final class ToastLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ToastLayoutBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        // The explicit null check throws a NullPointerException naming rootView. Without it, the
        // cast would accept null and leave the binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToastLayoutBinding((TextView) rootView);
    }
}
