/*
 * Wraps a football list item whose root is a ConstraintLayout and exposes twenty-one child views:
 * fifteen TextViews, one HCImageView, one LinearLayout and four nested ConstraintLayouts. bind is
 * the only way to build it. It resolves each child by id in the order the fields are listed and
 * throws a NullPointerException naming the first id it cannot find. If all are found, it passes
 * the views to the private constructor. The binding then holds these references unchanged, and
 * getRoot returns the view given to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemBeforeCompetitionTabFootballListBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, typed as the ConstraintLayout that
     * bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.constraintLayout2 and stored here under a shorter name. Reading this
     * field gives the view with that id, not the root ConstraintLayout held in rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final HCImageView follow;

    @NonNull
    public final TextView guestName;

    /**
     * Unlike most fields, the four card fields keep the m prefix of their ids (mGuestRedCard,
     * mGuestYellowCard, mHomeRedCard, mHomeYellowCard), so renaming them changes the public names
     * that callers use.
     */
    @NonNull
    public final TextView mGuestRedCard;

    @NonNull
    public final TextView guestScore;

    @NonNull
    public final TextView mGuestYellowCard;

    @NonNull
    public final TextView halfScoreAndCornerKick;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView mHomeRedCard;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView mHomeYellowCard;

    @NonNull
    public final TextView leagueName;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView matchExplain;

    @NonNull
    public final TextView matchStatus;

    @NonNull
    public final TextView matchTime;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final TextView score;

    @NonNull
    public final ConstraintLayout scoreLayout;

    @NonNull
    public final TextView status;

    /**
     * Resolved from vSurpriseDescLayout, the only id in this class with a v prefix; the other ids
     * use the m prefix or constraintLayout2.
     */
    @NonNull
    public final ConstraintLayout surpriseDescLayout;

    /**
     * The parameter order must match the argument order in bind exactly. Many neighbouring
     * parameters share the TextView type, so swapping two would still compile but bind each field
     * to the wrong view.
     */
    private ItemBeforeCompetitionTabFootballListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout2, @NonNull HCImageView follow,
            @NonNull TextView guestName, @NonNull TextView mGuestRedCard,
            @NonNull TextView guestScore, @NonNull TextView mGuestYellowCard,
            @NonNull TextView halfScoreAndCornerKick, @NonNull TextView homeName,
            @NonNull TextView mHomeRedCard, @NonNull TextView homeScore,
            @NonNull TextView mHomeYellowCard, @NonNull TextView leagueName,
            @NonNull LinearLayout leftLayout, @NonNull TextView matchExplain,
            @NonNull TextView matchStatus, @NonNull TextView matchTime,
            @NonNull ConstraintLayout rightLayout, @NonNull TextView score,
            @NonNull ConstraintLayout scoreLayout, @NonNull TextView status,
            @NonNull ConstraintLayout surpriseDescLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout2;
        this.follow = follow;
        this.guestName = guestName;
        this.mGuestRedCard = mGuestRedCard;
        this.guestScore = guestScore;
        this.mGuestYellowCard = mGuestYellowCard;
        this.halfScoreAndCornerKick = halfScoreAndCornerKick;
        this.homeName = homeName;
        this.mHomeRedCard = mHomeRedCard;
        this.homeScore = homeScore;
        this.mHomeYellowCard = mHomeYellowCard;
        this.leagueName = leagueName;
        this.leftLayout = leftLayout;
        this.matchExplain = matchExplain;
        this.matchStatus = matchStatus;
        this.matchTime = matchTime;
        this.rightLayout = rightLayout;
        this.score = score;
        this.scoreLayout = scoreLayout;
        this.status = status;
        this.surpriseDescLayout = surpriseDescLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The twenty-one lookups run in the order shown, and the first null one decides the error.
     * Example: if the layout lacks only vSurpriseDescLayout, all twenty earlier views are found,
     * id is left at R.id.vSurpriseDescLayout and the exception names it. If mScore were also
     * absent, mScore would be reported instead because it is checked earlier.
     */
    @NonNull
    public static ItemBeforeCompetitionTabFootballListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            // The first check is for a nested layout rather than the root, because
            // findChildViewById searches the views below rootView.
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.mFollow;
            HCImageView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.mGuestName;
            TextView guestName = ViewBindings.findChildViewById(rootView, id);
            if (guestName == null) {
                break missingId;
            }

            id = R.id.mGuestRedCard;
            TextView mGuestRedCard = ViewBindings.findChildViewById(rootView, id);
            if (mGuestRedCard == null) {
                break missingId;
            }

            id = R.id.mGuestScore;
            TextView guestScore = ViewBindings.findChildViewById(rootView, id);
            if (guestScore == null) {
                break missingId;
            }

            id = R.id.mGuestYellowCard;
            TextView mGuestYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (mGuestYellowCard == null) {
                break missingId;
            }

            id = R.id.mHalfScoreAndCornerKick;
            TextView halfScoreAndCornerKick = ViewBindings.findChildViewById(rootView, id);
            if (halfScoreAndCornerKick == null) {
                break missingId;
            }

            id = R.id.mHomeName;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.mHomeRedCard;
            TextView mHomeRedCard = ViewBindings.findChildViewById(rootView, id);
            if (mHomeRedCard == null) {
                break missingId;
            }

            id = R.id.mHomeScore;
            TextView homeScore = ViewBindings.findChildViewById(rootView, id);
            if (homeScore == null) {
                break missingId;
            }

            id = R.id.mHomeYellowCard;
            TextView mHomeYellowCard = ViewBindings.findChildViewById(rootView, id);
            if (mHomeYellowCard == null) {
                break missingId;
            }

            id = R.id.mLeagueName;
            TextView leagueName = ViewBindings.findChildViewById(rootView, id);
            if (leagueName == null) {
                break missingId;
            }

            id = R.id.mLeftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.mMatchExplain;
            TextView matchExplain = ViewBindings.findChildViewById(rootView, id);
            if (matchExplain == null) {
                break missingId;
            }

            id = R.id.mMatchStatus;
            TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
            if (matchStatus == null) {
                break missingId;
            }

            id = R.id.mMatchTime;
            TextView matchTime = ViewBindings.findChildViewById(rootView, id);
            if (matchTime == null) {
                break missingId;
            }

            id = R.id.mRightLayout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.mScore;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.mScoreLayout;
            ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.mStatus;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.vSurpriseDescLayout;
            ConstraintLayout surpriseDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (surpriseDescLayout == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded. The cast throws ClassCastException
            // unless rootView is a ConstraintLayout, so only the root of this item's layout may be
            // passed.
            return new ItemBeforeCompetitionTabFootballListBinding((ConstraintLayout) rootView,
                    constraintLayout2, follow, guestName, mGuestRedCard, guestScore, mGuestYellowCard,
                    halfScoreAndCornerKick, homeName, mHomeRedCard, homeScore, mHomeYellowCard,
                    leagueName, leftLayout, matchExplain, matchStatus, matchTime, rightLayout, score,
                    scoreLayout, status, surpriseDescLayout);
        }
        // The id left by the failed check is turned into its resource name so the exception
        // identifies which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
