/*
 * Binds a LinearLayout root to seven required child views, plus the root itself as container. Only
 * bind is offered, so callers inflate the layout themselves and pass its root in. bind looks up
 * each id in order and builds the binding only when all are found, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class FragmentSchemeDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so a view of any class under vDivider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout leagueListLayout;

    @NonNull
    public final TextView leftName;

    @NonNull
    public final LinearLayout matchData;

    @NonNull
    public final TextView panlu;

    @NonNull
    public final TextView rightName;

    @NonNull
    public final TextView title;

    /**
     * Refers to the same object as rootView, filled by casting the root rather than by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout container;

    private FragmentSchemeDataBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull LinearLayout leagueListLayout, @NonNull TextView leftName, @NonNull LinearLayout matchData, @NonNull TextView panlu, @NonNull TextView rightName, @NonNull TextView title, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.divider = divider;
        this.leagueListLayout = leagueListLayout;
        this.leftName = leftName;
        this.matchData = matchData;
        this.panlu = panlu;
        this.rightName = rightName;
        this.title = title;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchemeDataBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id for the error message after the block.
        int id;
        // Each null breaks to the error path; for example, if vPanlu is missing, vRightName and
        // vTitle are never looked up.
        missingId: {
            id = R.id.vDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vLeagueListLayout;
            LinearLayout leagueListLayout = ViewBindings.findChildViewById(rootView, id);
            if (leagueListLayout == null) {
                break missingId;
            }

            id = R.id.vLeftName;
            TextView leftName = ViewBindings.findChildViewById(rootView, id);
            if (leftName == null) {
                break missingId;
            }

            id = R.id.vMatchData;
            LinearLayout matchData = ViewBindings.findChildViewById(rootView, id);
            if (matchData == null) {
                break missingId;
            }

            id = R.id.vPanlu;
            TextView panlu = ViewBindings.findChildViewById(rootView, id);
            if (panlu == null) {
                break missingId;
            }

            id = R.id.vRightName;
            TextView rightName = ViewBindings.findChildViewById(rootView, id);
            if (rightName == null) {
                break missingId;
            }

            id = R.id.vTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups pass; a root that is not a LinearLayout
            // throws ClassCastException here instead of returning.
            LinearLayout container = (LinearLayout) rootView;
            return new FragmentSchemeDataBinding((LinearLayout) rootView, divider, leagueListLayout,
                    leftName, matchData, panlu, rightName, title, container);
        }
        // getResourceName gives the package:id/entry form, so a missing vPanlu yields a message
        // ending in id/vPanlu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
