/*
 * Binds the update_gender_activity layout: a LinearLayout root with a back image and two
 * RelativeLayout rows, vManLayout and vWomanLayout, each with its own icon image. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds the five children in order
 * and throws, naming the first one it cannot find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class UpdateGenderActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HCImageView vBack;

    @NonNull
    public final HCImageView vManIcon;

    @NonNull
    public final RelativeLayout vManLayout;

    @NonNull
    public final HCImageView vWomanIcon;

    @NonNull
    public final RelativeLayout vWomanLayout;

    private UpdateGenderActivityBinding(@NonNull LinearLayout rootView, @NonNull HCImageView vBack,
            @NonNull HCImageView vManIcon, @NonNull RelativeLayout vManLayout, @NonNull HCImageView vWomanIcon,
            @NonNull RelativeLayout vWomanLayout) {
        this.rootView = rootView;
        this.vBack = vBack;
        this.vManIcon = vManIcon;
        this.vManLayout = vManLayout;
        this.vWomanIcon = vWomanIcon;
        this.vWomanLayout = vWomanLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateGenderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and left unattached, so no parent layout params are
        // applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateGenderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; the following addView attaches
        // it by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.update_gender_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateGenderActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id first, so a break reports the right child. For example,
        // if vBack and vManIcon are found but vManLayout is not, id is R.id.vManLayout and the two
        // remaining lookups are skipped.
        missingId: {
            id = R.id.vBack;
            HCImageView vBack = ViewBindings.findChildViewById(rootView, id);
            if (vBack == null) {
                break missingId;
            }

            id = R.id.vManIcon;
            HCImageView vManIcon = ViewBindings.findChildViewById(rootView, id);
            if (vManIcon == null) {
                break missingId;
            }

            id = R.id.vManLayout;
            RelativeLayout vManLayout = ViewBindings.findChildViewById(rootView, id);
            if (vManLayout == null) {
                break missingId;
            }

            id = R.id.vWomanIcon;
            HCImageView vWomanIcon = ViewBindings.findChildViewById(rootView, id);
            if (vWomanIcon == null) {
                break missingId;
            }

            id = R.id.vWomanLayout;
            RelativeLayout vWomanLayout = ViewBindings.findChildViewById(rootView, id);
            if (vWomanLayout == null) {
                break missingId;
            }

            // The two icon and layout pairs share types, so their argument order must match the
            // constructor exactly or the views would be swapped without a compile error. A root
            // that is not a LinearLayout throws ClassCastException here.
            return new UpdateGenderActivityBinding((LinearLayout) rootView, vBack, vManIcon, vManLayout, vWomanIcon,
                    vWomanLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
