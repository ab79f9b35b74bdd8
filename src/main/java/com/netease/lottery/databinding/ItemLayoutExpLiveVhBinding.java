/*
 * Gives typed access to the thirteen required children of an item layout rooted at a
 * ConstraintLayout. bind looks each child up by resource ID beneath the given root and, once all
 * are present, passes them in constructor order to the private constructor; the first missing
 * child aborts it with a NullPointerException naming that ID. Several of the looked-up IDs, such
 * as nickname, slogan, rVote and ivReturningCustomer, are also used by the other item bindings.
 */
package com.netease.lottery.databinding;

import android.view.View;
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
 * Implementing ViewBinding lets shared holder code reach the root through getRoot without knowing
 * this concrete class.
 */
public final class ItemLayoutExpLiveVhBinding implements ViewBinding {
    /**
     * Root given to bind, cast to ConstraintLayout; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCCircleImageView vAvatar;
    @NonNull
    public final TextView vExpLiveTitle;
    @NonNull
    public final LottieAnimationView vExpTrendGif;
    @NonNull
    public final TextView vFollow;
    @NonNull
    public final TextView vLiveBtn;
    /**
     * Second Lottie animation view beside vExpTrendGif; both share a type, so an argument swap
     * between them in bind would compile unnoticed.
     */
    @NonNull
    public final LottieAnimationView vLottie;
    @NonNull
    public final HCImageView vPackService;
    @NonNull
    public final HCImageView vVote;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView slogan;
    /**
     * Bound from R.id.ivReturningCustomer, and returningCustomerText below from
     * R.id.tvReturningCustomer; unlike the v-prefixed fields, these names do not match their IDs.
     */
    @NonNull
    public final HCImageView returningCustomerIcon;
    @NonNull
    public final TextView returningCustomerText;
    /**
     * Container bound from R.id.rVote, separate from the vVote icon.
     */
    @NonNull
    public final RelativeLayout voteLayout;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemLayoutExpLiveVhBinding(@NonNull ConstraintLayout rootView,
            @NonNull HCCircleImageView vAvatar,
            @NonNull TextView vExpLiveTitle,
            @NonNull LottieAnimationView vExpTrendGif,
            @NonNull TextView vFollow,
            @NonNull TextView vLiveBtn,
            @NonNull LottieAnimationView vLottie,
            @NonNull HCImageView vPackService,
            @NonNull HCImageView vVote,
            @NonNull TextView nickname,
            @NonNull TextView slogan,
            @NonNull HCImageView returningCustomerIcon,
            @NonNull TextView returningCustomerText,
            @NonNull RelativeLayout voteLayout) {
        this.rootView = rootView;
        this.vAvatar = vAvatar;
        this.vExpLiveTitle = vExpLiveTitle;
        this.vExpTrendGif = vExpTrendGif;
        this.vFollow = vFollow;
        this.vLiveBtn = vLiveBtn;
        this.vLottie = vLottie;
        this.vPackService = vPackService;
        this.vVote = vVote;
        this.nickname = nickname;
        this.slogan = slogan;
        this.returningCustomerIcon = returningCustomerIcon;
        this.returningCustomerText = returningCustomerText;
        this.voteLayout = voteLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be an already inflated instance of the matching layout; only views beneath it
     * are searched.
     */
    @NonNull
    public static ItemLayoutExpLiveVhBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks to the error path after this block with id left at the ID that
        // failed.
        missingId: {
            // The order here sets which ID is reported when several are missing: if both nickname
            // and vAvatar are absent, nickname is named because it is looked up earlier.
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

            id = R.id.vAvatar;
            HCCircleImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vAvatar == null) {
                break missingId;
            }

            id = R.id.vExpLiveTitle;
            TextView vExpLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (vExpLiveTitle == null) {
                break missingId;
            }

            id = R.id.vExpTrendGif;
            LottieAnimationView vExpTrendGif = ViewBindings.findChildViewById(rootView, id);
            if (vExpTrendGif == null) {
                break missingId;
            }

            id = R.id.vFollow;
            TextView vFollow = ViewBindings.findChildViewById(rootView, id);
            if (vFollow == null) {
                break missingId;
            }

            id = R.id.vLiveBtn;
            TextView vLiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (vLiveBtn == null) {
                break missingId;
            }

            id = R.id.vLottie;
            LottieAnimationView vLottie = ViewBindings.findChildViewById(rootView, id);
            if (vLottie == null) {
                break missingId;
            }

            id = R.id.vPackService;
            HCImageView vPackService = ViewBindings.findChildViewById(rootView, id);
            if (vPackService == null) {
                break missingId;
            }

            id = R.id.vVote;
            HCImageView vVote = ViewBindings.findChildViewById(rootView, id);
            if (vVote == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; the root is cast only after
            // all thirteen children were found, so a wrong root class gives ClassCastException.
            return new ItemLayoutExpLiveVhBinding((ConstraintLayout) rootView, vAvatar, vExpLiveTitle, vExpTrendGif,
                    vFollow, vLiveBtn, vLottie, vPackService, vVote, nickname, slogan, returningCustomerIcon,
                    returningCustomerText, voteLayout);
        }
        // getResourceName converts the failing integer ID into its readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
