/*
 * Binds the ConstraintLayout root of fragment_before_main to a FrameLayout and a CommonTabLayout
 * held in public final fields. inflate creates the tree and passes it to bind. bind resolves
 * vBeforeFrameLayout and then vTabLayout, and throws naming whichever is absent first. Only a
 * fully resolved tree reaches the private constructor.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.netease.lotterynews.R;

public final class FragmentBeforeMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout beforeFrameLayout;

    @NonNull
    public final CommonTabLayout commonTabLayout;

    private FragmentBeforeMainBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull FrameLayout beforeFrameLayout,
                                      @NonNull CommonTabLayout commonTabLayout) {
        this.rootView = rootView;
        this.beforeFrameLayout = beforeFrameLayout;
        this.commonTabLayout = commonTabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeforeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens below, and a null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_before_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeforeMainBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, the first break leaves id as R.id.vBeforeFrameLayout, so only
        // that ID appears in the message and vTabLayout is never looked up.
        missingId: {
            id = R.id.vBeforeFrameLayout;
            FrameLayout beforeFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (beforeFrameLayout == null) {
                break missingId;
            }

            id = R.id.vTabLayout;
            CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTabLayout == null) {
                break missingId;
            }

            // This cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentBeforeMainBinding((ConstraintLayout) rootView, beforeFrameLayout,
                    commonTabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
