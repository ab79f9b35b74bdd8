/*
 * Wraps a LinearLayout item root and its one required TextView child, vLeagueName, so holders
 * reach that text through a field. bind finds the child by ID beneath the given root, throws a
 * NullPointerException naming the ID when it is absent, and otherwise builds the binding.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemLayoutLeagueNameVhBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView vLeagueName;

    private ItemLayoutLeagueNameVhBinding(@NonNull LinearLayout rootView,
            @NonNull TextView vLeagueName) {
        this.rootView = rootView;
        this.vLeagueName = vLeagueName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutLeagueNameVhBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vLeagueName;
            TextView vLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (vLeagueName == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the root passed in is not a LinearLayout.
            return new ItemLayoutLeagueNameVhBinding((LinearLayout) rootView, vLeagueName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
