/*
 * Holds typed references to the children of an item layout whose root is a ConstraintLayout, so
 * callers reach each child through a field instead of repeated view searches. The static bind
 * method is the only way to build an instance: it takes an already inflated root, finds twenty-two
 * children by resource ID, and passes them with the root to the private constructor. If any lookup
 * returns null, bind throws instead of returning a partly filled object, so every public field is
 * non-null once an instance exists. getRoot hands back the same root view that was given to bind.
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
import com.netease.lottery.normal.new_scheme_item_view.EarningView;
import com.netease.lottery.widget.FlowLayout;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Implementing ViewBinding lets generic holder code take the item's root through getRoot without
 * knowing which layout it came from.
 */
public final class ItemLayoutEarningrateBinding implements ViewBinding {
    /**
     * Root passed to bind, already cast to ConstraintLayout; it stays private and is reached only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCCircleImageView avatar;
    @NonNull
    public final HCImageView avatarBack;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final TextView avgOddsText;
    /**
     * Project-specific view type found under R.id.vEarning; if the tag with that ID in the layout
     * becomes another class, bind fails with ClassCastException at the assignment rather than with
     * the missing-view error.
     */
    @NonNull
    public final EarningView earning;
    @NonNull
    public final ConstraintLayout expBallLeagueLayout;
    @NonNull
    public final LottieAnimationView expTrendGif;
    @NonNull
    public final FlowLayout expertLeagueLayout;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView goodAtLeagueText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView nullLeagueText;
    @NonNull
    public final TextView otherSchemeText;
    @NonNull
    public final HCImageView packServiceIcon;
    /**
     * Container bound from R.id.rVote, while voteIcon below comes from R.id.vVote, so the two vote
     * fields map to different IDs.
     */
    @NonNull
    public final RelativeLayout voteLayout;
    @NonNull
    public final HCImageView voteIcon;
    /**
     * Bound from R.id.tvReturningCustomer; field names here do not follow the IDs, so renaming an
     * ID means editing the matching lookup in bind, not just the field.
     */
    @NonNull
    public final TextView returningCustomerText;
    /**
     * Bound from R.id.ivReturningCustomer, the first child looked up after avatar.
     */
    @NonNull
    public final HCImageView returningCustomerIcon;
    @NonNull
    public final TextView slogan;

    /**
     * Private so that only bind can create instances; it stores each view as given and checks
     * nothing itself, relying on bind to have rejected nulls already.
     */
    private ItemLayoutEarningrateBinding(@NonNull ConstraintLayout rootView,
            @NonNull HCCircleImageView avatar,
            @NonNull HCImageView avatarBack,
            @NonNull LinearLayout avatarLayout,
            @NonNull TextView avgOddsText,
            @NonNull EarningView earning,
            @NonNull ConstraintLayout expBallLeagueLayout,
            @NonNull LottieAnimationView expTrendGif,
            @NonNull FlowLayout expertLeagueLayout,
            @NonNull TextView followText,
            @NonNull TextView goodAtLeagueText,
            @NonNull ConstraintLayout infoLayout,
            @NonNull TextView labelText1,
            @NonNull TextView labelText2,
            @NonNull TextView nickname,
            @NonNull TextView nullLeagueText,
            @NonNull TextView otherSchemeText,
            @NonNull HCImageView packServiceIcon,
            @NonNull RelativeLayout voteLayout,
            @NonNull HCImageView voteIcon,
            @NonNull TextView returningCustomerText,
            @NonNull HCImageView returningCustomerIcon,
            @NonNull TextView slogan) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarBack = avatarBack;
        this.avatarLayout = avatarLayout;
        this.avgOddsText = avgOddsText;
        this.earning = earning;
        this.expBallLeagueLayout = expBallLeagueLayout;
        this.expTrendGif = expTrendGif;
        this.expertLeagueLayout = expertLeagueLayout;
        this.followText = followText;
        this.goodAtLeagueText = goodAtLeagueText;
        this.infoLayout = infoLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.nickname = nickname;
        this.nullLeagueText = nullLeagueText;
        this.otherSchemeText = otherSchemeText;
        this.packServiceIcon = packServiceIcon;
        this.voteLayout = voteLayout;
        this.voteIcon = voteIcon;
        this.returningCustomerText = returningCustomerText;
        this.returningCustomerIcon = returningCustomerIcon;
        this.slogan = slogan;
    }

    /**
     * Returns the object that was passed to bind, typed as ConstraintLayout instead of plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must already be inflated from the matching layout; bind does no inflation and
     * searches only the views beneath it.
     */
    @NonNull
    public static ItemLayoutEarningrateBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, while id
        // still holds the resource ID that just failed; the block itself always ends in a return.
        missingId: {
            // Lookups run in this fixed order, which differs from the field order, so when several
            // children are absent the earliest here decides the message: with both nickname and
            // slogan missing, the exception names nickname.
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

            id = R.id.vAvgOddsTv;
            TextView avgOddsText = ViewBindings.findChildViewById(rootView, id);
            if (avgOddsText == null) {
                break missingId;
            }

            id = R.id.vEarning;
            EarningView earning = ViewBindings.findChildViewById(rootView, id);
            if (earning == null) {
                break missingId;
            }

            id = R.id.vExpBallLeagueLayout;
            ConstraintLayout expBallLeagueLayout = ViewBindings.findChildViewById(rootView, id);
            if (expBallLeagueLayout == null) {
                break missingId;
            }

            id = R.id.vExpTrendGif;
            LottieAnimationView expTrendGif = ViewBindings.findChildViewById(rootView, id);
            if (expTrendGif == null) {
                break missingId;
            }

            id = R.id.vExpertLeagueLayout;
            FlowLayout expertLeagueLayout = ViewBindings.findChildViewById(rootView, id);
            if (expertLeagueLayout == null) {
                break missingId;
            }

            id = R.id.vFollow;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.vGoodatLeagueText;
            TextView goodAtLeagueText = ViewBindings.findChildViewById(rootView, id);
            if (goodAtLeagueText == null) {
                break missingId;
            }

            id = R.id.vInfo;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.vLabelText1;
            TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = R.id.vLabelText2;
            TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = R.id.vNullLeagueTv;
            TextView nullLeagueText = ViewBindings.findChildViewById(rootView, id);
            if (nullLeagueText == null) {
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

            id = R.id.vVote;
            HCImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
            if (voteIcon == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order; many
            // parameters share the TextView or HCImageView type, so swapping two of them would
            // still compile but point fields at the wrong views. The cast runs only after every
            // child was found, so a root of another class fails with ClassCastException, not a
            // missing-ID error.
            return new ItemLayoutEarningrateBinding((ConstraintLayout) rootView, avatar, avatarBack,
                    avatarLayout, avgOddsText, earning, expBallLeagueLayout, expTrendGif,
                    expertLeagueLayout, followText, goodAtLeagueText, infoLayout, labelText1,
                    labelText2, nickname, nullLeagueText, otherSchemeText, packServiceIcon, voteLayout, voteIcon,
                    returningCustomerText, returningCustomerIcon, slogan);
        }
        // Reached only through a break; getResourceName turns the failing integer ID back into its
        // readable resource name for the message. This String named missingId does not clash with
        // the block label of the same name, as Java keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here guarantees callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
