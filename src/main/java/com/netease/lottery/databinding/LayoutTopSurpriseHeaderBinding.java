/*
 * Binds a header layout whose ConstraintLayout root contains one TextView. bind finds it by the id
 * vHeaderTips and stores it in the field headerTips. If that view is absent, bind throws a
 * NullPointerException naming the id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class LayoutTopSurpriseHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerTips;

    /**
     * The parameter is named vHeaderTips after the id but is stored as headerTips, the only name
     * callers see.
     */
    private LayoutTopSurpriseHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView vHeaderTips) {
        this.rootView = rootView;
        this.headerTips = vHeaderTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopSurpriseHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vHeaderTips;
            TextView vHeaderTips = ViewBindings.findChildViewById(rootView, id);
            if (vHeaderTips == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new LayoutTopSurpriseHeaderBinding((ConstraintLayout) rootView, vHeaderTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
