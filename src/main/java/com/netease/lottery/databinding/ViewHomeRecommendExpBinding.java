/*
 * Wraps a layout whose root is a ConstraintLayout, exposing no child views. bind only casts the
 * given root, so it fails solely with a ClassCastException when the root has another type.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewHomeRecommendExpBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewHomeRecommendExpBinding bind(@NonNull View rootView) {
        ViewHomeRecommendExpBinding binding = new ViewHomeRecommendExpBinding();
        // The field is assigned after construction, which is why it is not final. A root that is
        // not a ConstraintLayout throws here.
        binding.rootLayout = (ConstraintLayout) rootView;
        return binding;
    }

}
