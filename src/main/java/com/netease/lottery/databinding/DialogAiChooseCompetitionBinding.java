/*
 * Binds the dialog_ai_choose_competition layout's views to typed fields so callers can use them
 * without repeated findViewById calls. A caller either uses inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root view it already holds. bind looks up
 * the eleven child views by id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. A built instance only holds view references and all of
 * its fields are final.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Holds the root ConstraintLayout plus one reference for each child that bind resolved; the
 * constructor is private, so instances come only from bind.
 */
public final class DialogAiChooseCompetitionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView vBack;

    @NonNull
    public final ConstraintLayout vCompetitionLayout;

    @NonNull
    public final RecyclerView vCompetitionRV;

    @NonNull
    public final ConstraintLayout vContentLayout;

    @NonNull
    public final TextView vCreateScheme;

    @NonNull
    public final NetworkErrorView vErrorView;

    @NonNull
    public final NetworkErrorView vLeagueErrorView;

    @NonNull
    public final ConstraintLayout vLeagueLayout;

    @NonNull
    public final TextView vLeagueName;

    @NonNull
    public final RecyclerView vLeagueRV;

    @NonNull
    public final MagicIndicator vMagicIndicator;

    /**
     * Private so that every instance passes through bind, which has already checked that none of
     * these arguments is null.
     */
    private DialogAiChooseCompetitionBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull HCImageView vBack,
                                             @NonNull ConstraintLayout vCompetitionLayout,
                                             @NonNull RecyclerView vCompetitionRV,
                                             @NonNull ConstraintLayout vContentLayout,
                                             @NonNull TextView vCreateScheme,
                                             @NonNull NetworkErrorView vErrorView,
                                             @NonNull NetworkErrorView vLeagueErrorView,
                                             @NonNull ConstraintLayout vLeagueLayout,
                                             @NonNull TextView vLeagueName,
                                             @NonNull RecyclerView vLeagueRV,
                                             @NonNull MagicIndicator vMagicIndicator) {
        this.rootView = rootView;
        this.vBack = vBack;
        this.vCompetitionLayout = vCompetitionLayout;
        this.vCompetitionRV = vCompetitionRV;
        this.vContentLayout = vContentLayout;
        this.vCreateScheme = vCreateScheme;
        this.vErrorView = vErrorView;
        this.vLeagueErrorView = vLeagueErrorView;
        this.vLeagueLayout = vLeagueLayout;
        this.vLeagueName = vLeagueName;
        this.vLeagueRV = vLeagueRV;
        this.vMagicIndicator = vMagicIndicator;
    }

    /**
     * Returns the same view that was passed to bind, as the ViewBinding contract requires; callers
     * place this root in the dialog or its parent.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null because parent.addView is called on it;
     * when false, parent may be null and only serves the inflater when it computes layout
     * parameters for the root.
     */
    @NonNull
    public static DialogAiChooseCompetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards makes the inflater
        // return the layout's own root rather than parent, which is the view bind needs for its
        // lookups and its cast.
        View root = inflater.inflate(R.layout.dialog_ai_choose_competition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the resource when any required child is absent, and
     * ClassCastException if rootView is not a ConstraintLayout.
     */
    @NonNull
    public static DialogAiChooseCompetitionBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds exactly the id of the view that
        // was not found.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with a single
        // break; only a full pass through all lookups reaches the return inside it.
        missingId:
        {
            id = R.id.vBack;
            HCImageView vBack = ViewBindings.findChildViewById(rootView, id);
            if (vBack == null) {
                break missingId;
            }

            id = R.id.vCompetitionLayout;
            ConstraintLayout vCompetitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (vCompetitionLayout == null) {
                break missingId;
            }

            id = R.id.vCompetitionRV;
            RecyclerView vCompetitionRV = ViewBindings.findChildViewById(rootView, id);
            if (vCompetitionRV == null) {
                break missingId;
            }

            id = R.id.vContentLayout;
            ConstraintLayout vContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (vContentLayout == null) {
                break missingId;
            }

            id = R.id.vCreateScheme;
            TextView vCreateScheme = ViewBindings.findChildViewById(rootView, id);
            if (vCreateScheme == null) {
                break missingId;
            }

            id = R.id.vErrorView;
            NetworkErrorView vErrorView = ViewBindings.findChildViewById(rootView, id);
            if (vErrorView == null) {
                break missingId;
            }

            id = R.id.vLeagueErrorView;
            NetworkErrorView vLeagueErrorView = ViewBindings.findChildViewById(rootView, id);
            if (vLeagueErrorView == null) {
                break missingId;
            }

            id = R.id.vLeagueLayout;
            ConstraintLayout vLeagueLayout = ViewBindings.findChildViewById(rootView, id);
            if (vLeagueLayout == null) {
                break missingId;
            }

            id = R.id.vLeagueName;
            TextView vLeagueName = ViewBindings.findChildViewById(rootView, id);
            if (vLeagueName == null) {
                break missingId;
            }

            id = R.id.vLeagueRV;
            RecyclerView vLeagueRV = ViewBindings.findChildViewById(rootView, id);
            if (vLeagueRV == null) {
                break missingId;
            }

            id = R.id.vMagicIndicator;
            MagicIndicator vMagicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vMagicIndicator == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast assumes the layout's root
            // element is a ConstraintLayout.
            return new DialogAiChooseCompetitionBinding((ConstraintLayout) rootView, vBack,
                    vCompetitionLayout, vCompetitionRV, vContentLayout, vCreateScheme, vErrorView,
                    vLeagueErrorView, vLeagueLayout, vLeagueName, vLeagueRV, vMagicIndicator);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a layout
        // without vLeagueRV produces a message ending in that entry name instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
