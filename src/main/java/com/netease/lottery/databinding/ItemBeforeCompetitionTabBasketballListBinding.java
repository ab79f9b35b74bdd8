/*
 * Wraps an inflated basketball list item whose root is a LinearLayout and gives typed, non-null
 * access to twelve of its child views. The static bind method is the only way to build one. It
 * looks up each child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. If all are found, it hands every view to the private
 * constructor. After that the binding only holds references, and getRoot returns the same view
 * that was passed to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemBeforeCompetitionTabBasketballListBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot, typed as the LinearLayout that
     * bind casts it to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HCImageView follow;

    @NonNull
    public final TextView guestName;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView jcNum;

    @NonNull
    public final TextView leagueName;

    @NonNull
    public final TextView matchExplain;

    @NonNull
    public final TextView matchStatus;

    @NonNull
    public final TextView matchTime;

    /**
     * A nested RecyclerView inside the item; this binding only holds the reference and sets no
     * adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView remainingTime;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView status;

    /**
     * Private so that each instance comes from bind, which has already checked every argument for
     * null before it is stored here.
     */
    private ItemBeforeCompetitionTabBasketballListBinding(@NonNull LinearLayout rootView,
            @NonNull HCImageView follow, @NonNull TextView guestName,
            @NonNull TextView homeName, @NonNull TextView jcNum, @NonNull TextView leagueName,
            @NonNull TextView matchExplain, @NonNull TextView matchStatus,
            @NonNull TextView matchTime, @NonNull RecyclerView recyclerView,
            @NonNull TextView remainingTime, @NonNull TextView score, @NonNull TextView status) {
        this.rootView = rootView;
        this.follow = follow;
        this.guestName = guestName;
        this.homeName = homeName;
        this.jcNum = jcNum;
        this.leagueName = leagueName;
        this.matchExplain = matchExplain;
        this.matchStatus = matchStatus;
        this.matchTime = matchTime;
        this.recyclerView = recyclerView;
        this.remainingTime = remainingTime;
        this.score = score;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns id before searching, so when a check fails the variable still holds the
     * id of the view that was not found. Example: if mFollow and mGuestName resolve but mHomeName
     * does not, the break leaves id equal to R.id.mHomeName and the message reports that name; the
     * later ids are never searched.
     */
    @NonNull
    public static ItemBeforeCompetitionTabBasketballListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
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

            id = R.id.mHomeName;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.mJcNum;
            TextView jcNum = ViewBindings.findChildViewById(rootView, id);
            if (jcNum == null) {
                break missingId;
            }

            id = R.id.mLeagueName;
            TextView leagueName = ViewBindings.findChildViewById(rootView, id);
            if (leagueName == null) {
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

            id = R.id.mRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.mRemainingTime;
            TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
            if (remainingTime == null) {
                break missingId;
            }

            id = R.id.mScore;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.mStatus;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
            // rootView is not a LinearLayout, so bind must be given the root of this item's
            // layout.
            return new ItemBeforeCompetitionTabBasketballListBinding((LinearLayout) rootView,
                    follow, guestName, homeName, jcNum, leagueName, matchExplain, matchStatus,
                    matchTime, recyclerView, remainingTime, score, status);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the error text
        // names the view rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
