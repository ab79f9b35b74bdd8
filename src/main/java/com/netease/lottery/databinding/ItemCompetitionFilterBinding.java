/*
 * Binds a ConstraintLayout item with one text child found by the mName id. bind returns the
 * binding, or throws naming mName when that child is absent.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemCompetitionFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    private ItemCompetitionFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompetitionFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        // With a single lookup, id is always mName when the block is left early.
        missingId: {
            id = R.id.mName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemCompetitionFilterBinding((ConstraintLayout) rootView, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
