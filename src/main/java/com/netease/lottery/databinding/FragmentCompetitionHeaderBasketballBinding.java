/*
 * Holds typed references to the views of the fragment_competition_header_basketball layout: score,
 * name and logo views for a left and a right side, plus a status line, a divider, a list and a
 * title bar. inflate builds the tree and passes its root to bind. bind looks up each child by id
 * in a fixed sequence and creates the holder only when all of them are found. The container field
 * and getRoot both refer to the root view itself, so either can be used to attach the header. A
 * missing child stops binding with an exception naming its id.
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

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class FragmentCompetitionHeaderBasketballBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Bound to id vCompetitionScore. competitionScore, competitionStatus, leftCompetitionScore,
     * leftLogo, recyclerView, rightCompetitionScore and rightLogo drop the v prefix of their ids,
     * while the other fields keep it.
     */
    @NonNull
    public final TextView competitionScore;

    @NonNull
    public final TextView competitionStatus;

    @NonNull
    public final View vDivider;

    @NonNull
    public final TextView vGuestScore;

    @NonNull
    public final TextView vHomeScore;

    @NonNull
    public final TextView leftCompetitionScore;

    @NonNull
    public final HCCircleImageView leftLogo;

    @NonNull
    public final TextView vLeftName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView rightCompetitionScore;

    @NonNull
    public final HCCircleImageView rightLogo;

    @NonNull
    public final TextView vRightName;

    @NonNull
    public final TitleToolBar vTitleToolBar;

    /**
     * Parameter names follow the layout ids while field names differ; for example, vRecyclerView
     * is stored in recyclerView. Many adjacent parameters are TextViews, so a swapped argument in
     * the call at the end of bind would still compile; keep the order in step.
     */
    private FragmentCompetitionHeaderBasketballBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView vCompetitionScore,
            @NonNull TextView vCompetitionStatus, @NonNull View vDivider,
            @NonNull TextView vGuestScore, @NonNull TextView vHomeScore,
            @NonNull TextView vLeftCompetitionScore, @NonNull HCCircleImageView vLeftLogo,
            @NonNull TextView vLeftName, @NonNull RecyclerView vRecyclerView,
            @NonNull TextView vRightCompetitionScore, @NonNull HCCircleImageView vRightLogo,
            @NonNull TextView vRightName, @NonNull TitleToolBar vTitleToolBar) {
        this.rootView = rootView;
        this.container = container;
        this.competitionScore = vCompetitionScore;
        this.competitionStatus = vCompetitionStatus;
        this.vDivider = vDivider;
        this.vGuestScore = vGuestScore;
        this.vHomeScore = vHomeScore;
        this.leftCompetitionScore = vLeftCompetitionScore;
        this.leftLogo = vLeftLogo;
        this.vLeftName = vLeftName;
        this.recyclerView = vRecyclerView;
        this.rightCompetitionScore = vRightCompetitionScore;
        this.rightLogo = vRightLogo;
        this.vRightName = vRightName;
        this.vTitleToolBar = vTitleToolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionHeaderBasketballBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind expects;
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_competition_header_basketball, parent, false);
        // With attachToParent true, a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompetitionHeaderBasketballBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any missing-id check.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.vCompetitionScore;
            // findChildViewById searches below the root. A view of the wrong class under this id
            // fails the implicit cast to TextView with ClassCastException instead of taking the
            // missing-view path.
            TextView vCompetitionScore = ViewBindings.findChildViewById(rootView, id);
            if (vCompetitionScore == null) {
                break missingId;
            }

            id = R.id.vCompetitionStatus;
            TextView vCompetitionStatus = ViewBindings.findChildViewById(rootView, id);
            if (vCompetitionStatus == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.vGuestScore;
            TextView vGuestScore = ViewBindings.findChildViewById(rootView, id);
            if (vGuestScore == null) {
                break missingId;
            }

            id = R.id.vHomeScore;
            TextView vHomeScore = ViewBindings.findChildViewById(rootView, id);
            if (vHomeScore == null) {
                break missingId;
            }

            id = R.id.vLeftCompetitionScore;
            TextView vLeftCompetitionScore = ViewBindings.findChildViewById(rootView, id);
            if (vLeftCompetitionScore == null) {
                break missingId;
            }

            id = R.id.vLeftLogo;
            HCCircleImageView vLeftLogo = ViewBindings.findChildViewById(rootView, id);
            if (vLeftLogo == null) {
                break missingId;
            }

            id = R.id.vLeftName;
            TextView vLeftName = ViewBindings.findChildViewById(rootView, id);
            if (vLeftName == null) {
                break missingId;
            }

            // Uses the same id name as the follow layout's list, but each binding searches only
            // its own root, so the two do not clash.
            id = R.id.vRecyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            id = R.id.vRightCompetitionScore;
            TextView vRightCompetitionScore = ViewBindings.findChildViewById(rootView, id);
            if (vRightCompetitionScore == null) {
                break missingId;
            }

            id = R.id.vRightLogo;
            HCCircleImageView vRightLogo = ViewBindings.findChildViewById(rootView, id);
            if (vRightLogo == null) {
                break missingId;
            }

            id = R.id.vRightName;
            TextView vRightName = ViewBindings.findChildViewById(rootView, id);
            if (vRightName == null) {
                break missingId;
            }

            id = R.id.vTitleToolBar;
            TitleToolBar vTitleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleToolBar == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as container, so both fields
            // hold the same object.
            return new FragmentCompetitionHeaderBasketballBinding((ConstraintLayout) rootView,
                    container, vCompetitionScore, vCompetitionStatus, vDivider, vGuestScore,
                    vHomeScore, vLeftCompetitionScore, vLeftLogo, vLeftName, vRecyclerView,
                    vRightCompetitionScore, vRightLogo, vRightName, vTitleToolBar);
        }
        // id still holds the first id whose lookup failed. For example, it is vDivider if the
        // score and status views exist but the divider does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
