/*
 * Holds typed references to the views of the fragment_competition_header_football layout. These
 * include full and half score views, a status line, name, logo and score views for each side, text
 * and image views named for corner kicks and red and yellow cards, and a title bar. inflate builds
 * the tree and passes its root to bind, which resolves every child by id in a fixed sequence and
 * only then constructs the holder. container and getRoot both return the root itself. A missing
 * child stops binding with an exception naming the first id not found, so callers never see a
 * partly bound instance.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentCompetitionHeaderFootballBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView competitionScore;

    @NonNull
    public final TextView competitionScoreHalf;

    @NonNull
    public final TextView competitionStatus;

    /**
     * The guest and home corner and card fields are TextView, while the vLeft and vRight corner
     * and card fields are HCImageView. Text belongs on the former, and image calls only compile
     * against the latter.
     */
    @NonNull
    public final TextView guestCornerKick;

    @NonNull
    public final TextView guestRedCard;

    @NonNull
    public final TextView guestYellowCard;

    @NonNull
    public final TextView homeCornerKick;

    @NonNull
    public final TextView homeRedCard;

    @NonNull
    public final TextView homeYellowCard;

    @NonNull
    public final TextView leftCompetitionScore;

    /**
     * Keeps the v prefix of its id, unlike leftLogo and leftName beside it, which drop it.
     */
    @NonNull
    public final HCImageView vLeftCornerCard;

    @NonNull
    public final HCCircleImageView leftLogo;

    @NonNull
    public final TextView leftName;

    @NonNull
    public final HCImageView vLeftRedCard;

    @NonNull
    public final HCImageView vLeftYellowCard;

    @NonNull
    public final TextView rightCompetitionScore;

    @NonNull
    public final HCImageView vRightCornerCard;

    @NonNull
    public final HCCircleImageView rightLogo;

    @NonNull
    public final TextView rightName;

    @NonNull
    public final HCImageView vRightRedCard;

    @NonNull
    public final HCImageView vRightYellowCard;

    @NonNull
    public final TitleToolBar vTitleToolBar;

    /**
     * bind has already checked every argument for non-null. Argument order must match the call at
     * the end of bind: many adjacent parameters share a type, so a swap would compile and silently
     * bind the wrong view to a field.
     */
    private FragmentCompetitionHeaderFootballBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView vCompetitionScore,
            @NonNull TextView vCompetitionScoreHalf, @NonNull TextView vCompetitionStatus,
            @NonNull TextView vGuestCornerKick, @NonNull TextView vGuestRedCard,
            @NonNull TextView vGuestYellowCard, @NonNull TextView vHomeCornerKick,
            @NonNull TextView vHomeRedCard, @NonNull TextView vHomeYellowCard,
            @NonNull TextView vLeftCompetitionScore, @NonNull HCImageView vLeftCornerCard,
            @NonNull HCCircleImageView vLeftLogo, @NonNull TextView vLeftName,
            @NonNull HCImageView vLeftRedCard, @NonNull HCImageView vLeftYellowCard,
            @NonNull TextView vRightCompetitionScore, @NonNull HCImageView vRightCornerCard,
            @NonNull HCCircleImageView vRightLogo, @NonNull TextView vRightName,
            @NonNull HCImageView vRightRedCard, @NonNull HCImageView vRightYellowCard,
            @NonNull TitleToolBar vTitleToolBar) {
        // Plain assignment with no checks; because the fields are final, these references never
        // change after construction.
        this.rootView = rootView;
        this.container = container;
        this.competitionScore = vCompetitionScore;
        this.competitionScoreHalf = vCompetitionScoreHalf;
        this.competitionStatus = vCompetitionStatus;
        this.guestCornerKick = vGuestCornerKick;
        this.guestRedCard = vGuestRedCard;
        this.guestYellowCard = vGuestYellowCard;
        this.homeCornerKick = vHomeCornerKick;
        this.homeRedCard = vHomeRedCard;
        this.homeYellowCard = vHomeYellowCard;
        this.leftCompetitionScore = vLeftCompetitionScore;
        this.vLeftCornerCard = vLeftCornerCard;
        this.leftLogo = vLeftLogo;
        this.leftName = vLeftName;
        this.vLeftRedCard = vLeftRedCard;
        this.vLeftYellowCard = vLeftYellowCard;
        this.rightCompetitionScore = vRightCompetitionScore;
        this.vRightCornerCard = vRightCornerCard;
        this.rightLogo = vRightLogo;
        this.rightName = vRightName;
        this.vRightRedCard = vRightRedCard;
        this.vRightYellowCard = vRightYellowCard;
        this.vTitleToolBar = vTitleToolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompetitionHeaderFootballBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than parent, which bind
        // needs; parent still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.fragment_competition_header_football, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompetitionHeaderFootballBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // This cast comes before any lookup, so a non-ConstraintLayout root throws
            // ClassCastException before the missing-id path is reached.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.vCompetitionScore;
            // findChildViewById looks only below the root. A match of the wrong type throws
            // ClassCastException at this assignment instead of breaking out of the block.
            TextView vCompetitionScore = ViewBindings.findChildViewById(rootView, id);
            if (vCompetitionScore == null) {
                break missingId;
            }

            id = R.id.vCompetitionScoreHalf;
            TextView vCompetitionScoreHalf = ViewBindings.findChildViewById(rootView, id);
            if (vCompetitionScoreHalf == null) {
                break missingId;
            }

            id = R.id.vCompetitionStatus;
            TextView vCompetitionStatus = ViewBindings.findChildViewById(rootView, id);
            if (vCompetitionStatus == null) {
                break missingId;
            }

            id = R.id.vGuestCornerKick;
            TextView vGuestCornerKick = ViewBindings.findChildViewById(rootView, id);
            if (vGuestCornerKick == null) {
                break missingId;
            }

            id = R.id.vGuestRedCard;
            TextView vGuestRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vGuestRedCard == null) {
                break missingId;
            }

            id = R.id.vGuestYellowCard;
            TextView vGuestYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (vGuestYellowCard == null) {
                break missingId;
            }

            id = R.id.vHomeCornerKick;
            TextView vHomeCornerKick = ViewBindings.findChildViewById(rootView, id);
            if (vHomeCornerKick == null) {
                break missingId;
            }

            id = R.id.vHomeRedCard;
            TextView vHomeRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vHomeRedCard == null) {
                break missingId;
            }

            id = R.id.vHomeYellowCard;
            TextView vHomeYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (vHomeYellowCard == null) {
                break missingId;
            }

            // From here the left-side views are found, then the right-side ones. The first absent
            // one is the id reported; for example, vLeftCornerCard is reported when the left score
            // exists but that image does not.
            id = R.id.vLeftCompetitionScore;
            TextView vLeftCompetitionScore = ViewBindings.findChildViewById(rootView, id);
            if (vLeftCompetitionScore == null) {
                break missingId;
            }

            id = R.id.vLeftCornerCard;
            HCImageView vLeftCornerCard = ViewBindings.findChildViewById(rootView, id);
            if (vLeftCornerCard == null) {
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

            id = R.id.vLeftRedCard;
            HCImageView vLeftRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vLeftRedCard == null) {
                break missingId;
            }

            id = R.id.vLeftYellowCard;
            HCImageView vLeftYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (vLeftYellowCard == null) {
                break missingId;
            }

            id = R.id.vRightCompetitionScore;
            TextView vRightCompetitionScore = ViewBindings.findChildViewById(rootView, id);
            if (vRightCompetitionScore == null) {
                break missingId;
            }

            id = R.id.vRightCornerCard;
            HCImageView vRightCornerCard = ViewBindings.findChildViewById(rootView, id);
            if (vRightCornerCard == null) {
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

            id = R.id.vRightRedCard;
            HCImageView vRightRedCard = ViewBindings.findChildViewById(rootView, id);
            if (vRightRedCard == null) {
                break missingId;
            }

            id = R.id.vRightYellowCard;
            HCImageView vRightYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (vRightYellowCard == null) {
                break missingId;
            }

            // Checked last, so it is reported only when every earlier view was found.
            id = R.id.vTitleToolBar;
            TitleToolBar vTitleToolBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleToolBar == null) {
                break missingId;
            }

            // rootView is passed as both root and container, followed by the 22 looked-up views in
            // constructor order.
            return new FragmentCompetitionHeaderFootballBinding((ConstraintLayout) rootView, container,
                    vCompetitionScore, vCompetitionScoreHalf, vCompetitionStatus, vGuestCornerKick,
                    vGuestRedCard, vGuestYellowCard, vHomeCornerKick, vHomeRedCard, vHomeYellowCard,
                    vLeftCompetitionScore, vLeftCornerCard, vLeftLogo, vLeftName, vLeftRedCard,
                    vLeftYellowCard, vRightCompetitionScore, vRightCornerCard, vRightLogo,
                    vRightName, vRightRedCard, vRightYellowCard, vTitleToolBar);
        }
        // Reached only through a break, so id is always the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
