/*
 * Gives typed access to the seventeen required children of an item layout rooted at a
 * ConstraintLayout. bind searches beneath the given root for each child by resource ID in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it;
 * otherwise it hands all of them to the private constructor. Most fields come from the same IDs
 * that ItemLayoutEarningrateBinding uses, with a divider and two position texts added and the
 * league, odds and label children left out.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Implementing ViewBinding lets shared holder code take the root through getRoot without knowing
 * this class.
 */
public final class ItemLayoutLeagueVhBinding implements ViewBinding {
    /**
     * Root given to bind, cast to ConstraintLayout and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCCircleImageView avatar;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView slogan;
    @NonNull
    public final TextView returningCustomerText;
    @NonNull
    public final HCImageView returningCustomerIcon;
    @NonNull
    public final HCImageView avatarBack;
    @NonNull
    public final LinearLayout avatarLayout;
    /**
     * Typed as plain View, so any view class placed under R.id.vDiv satisfies the lookup, but only
     * View methods are available on it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LottieAnimationView expTrendGif;
    @NonNull
    public final TextView followText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView otherSchemeText;
    @NonNull
    public final HCImageView packServiceIcon;
    @NonNull
    public final RelativeLayout voteLayout;
    @NonNull
    public final HCImageView voteIcon;
    /**
     * Bound from R.id.vPosition; positionTitleText below comes from R.id.vPositionTitle.
     */
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView positionTitleText;

    /**
     * Private so instances come only from bind; it stores the views as given without checks of its
     * own.
     */
    private ItemLayoutLeagueVhBinding(@NonNull ConstraintLayout rootView,
            @NonNull HCCircleImageView avatar,
            @NonNull TextView nickname,
            @NonNull TextView slogan,
            @NonNull TextView returningCustomerText,
            @NonNull HCImageView returningCustomerIcon,
            @NonNull HCImageView avatarBack,
            @NonNull LinearLayout avatarLayout,
            @NonNull View divider,
            @NonNull LottieAnimationView expTrendGif,
            @NonNull TextView followText,
            @NonNull ConstraintLayout infoLayout,
            @NonNull TextView otherSchemeText,
            @NonNull HCImageView packServiceIcon,
            @NonNull RelativeLayout voteLayout,
            @NonNull HCImageView voteIcon,
            @NonNull TextView positionText,
            @NonNull TextView positionTitleText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickname = nickname;
        this.slogan = slogan;
        this.returningCustomerText = returningCustomerText;
        this.returningCustomerIcon = returningCustomerIcon;
        this.avatarBack = avatarBack;
        this.avatarLayout = avatarLayout;
        this.divider = divider;
        this.expTrendGif = expTrendGif;
        this.followText = followText;
        this.infoLayout = infoLayout;
        this.otherSchemeText = otherSchemeText;
        this.packServiceIcon = packServiceIcon;
        this.voteLayout = voteLayout;
        this.voteIcon = voteIcon;
        this.positionText = positionText;
        this.positionTitleText = positionTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already be inflated from the matching layout; bind searches only the views
     * beneath it and inflates nothing.
     */
    @NonNull
    public static ItemLayoutLeagueVhBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the ID that failed.
        missingId: {
            // Lookup order decides the reported ID when several are missing: with both avatar and
            // vDiv absent, the message names avatar because it is checked first.
            id = R.id.avatar;
            HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivReturningCustomer;
            HCImageView returningCustomerIcon = ViewBindings.findChildViewById(rootView, id);
            if (returningCustomerIcon == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.rVote;
            RelativeLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
            if (voteLayout == null) {
                break missingId;
            }

            id = R.id.slogan;
            TextView slogan = ViewBindings.findChildViewById(rootView, id);
            if (slogan == null) {
                break missingId;
            }

            id = R.id.tvReturningCustomer;
            TextView returningCustomerText = ViewBindings.findChildViewById(rootView, id);
            if (returningCustomerText == null) {
                break missingId;
            }

            id = R.id.vAvatarBack;
            HCImageView avatarBack = ViewBindings.findChildViewById(rootView, id);
            if (avatarBack == null) {
                break missingId;
            }

            id = R.id.vAvatarLL;
            LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.vDiv;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vExpTrendGif;
            LottieAnimationView expTrendGif = ViewBindings.findChildViewById(rootView, id);
            if (expTrendGif == null) {
                break missingId;
            }

            id = R.id.vFollow;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.vInfo;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.vOtherScheme;
            TextView otherSchemeText = ViewBindings.findChildViewById(rootView, id);
            if (otherSchemeText == null) {
                break missingId;
            }

            id = R.id.vPackService;
            HCImageView packServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (packServiceIcon == null) {
                break missingId;
            }

            id = R.id.vPosition;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.vPositionTitle;
            TextView positionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (positionTitleText == null) {
                break missingId;
            }

            id = R.id.vVote;
            HCImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
            if (voteIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order; several
            // TextView and HCImageView parameters sit side by side, so a swap would compile but
            // mis-bind fields. The root is cast only after all seventeen children were found, so a
            // root of another class fails with ClassCastException.
            return new ItemLayoutLeagueVhBinding((ConstraintLayout) rootView, avatar, nickname, slogan,
                    returningCustomerText, returningCustomerIcon, avatarBack, avatarLayout,
                    divider, expTrendGif, followText, infoLayout, otherSchemeText, packServiceIcon,
                    voteLayout, voteIcon, positionText, positionTitleText);
        }
        // getResourceName turns the failing integer ID into its readable resource name, so the
        // message names the exact child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
