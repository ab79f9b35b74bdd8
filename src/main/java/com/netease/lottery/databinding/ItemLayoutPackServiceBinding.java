/*
 * Binds the views of one pack-service list item. bind takes an already inflated root view and
 * looks up each required child by resource ID. Only when every lookup succeeds does it pass them
 * all to the private constructor, which stores them in final fields. Callers then use the public
 * fields for the children and getRoot for the root. The root must be a ConstraintLayout and each
 * child must exist with the expected view type; otherwise bind throws rather than returning a
 * partly filled binding, and nothing is looked up again after bind returns.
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
import com.netease.lottery.widget.FlowLayout;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Holds one reference per required child view plus the root. The constructor is private, so
 * instances only come from bind, and every field is non-null once an object exists.
 */
public final class ItemLayoutPackServiceBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is the same object that was passed to bind, cast to
     * ConstraintLayout, and is kept private so callers reach it through the ViewBinding method.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final HCCircleImageView avatar;
    /**
     * Bound from the ivReturningCustomer ID rather than an ID matching the field name, so renaming
     * either the field or the ID means updating the lookup in bind as well.
     */
    @NonNull
    public final HCImageView returningCustomerIcon;
    @NonNull
    public final TextView nickname;
    /**
     * Container bound from rVote. It is separate from voteIcon, which is bound from vVote, and
     * both IDs must be present in the layout.
     */
    @NonNull
    public final RelativeLayout voteLayout;
    @NonNull
    public final TextView slogan;
    @NonNull
    public final TextView returningCustomerText;
    /**
     * Bound from vAvatarLL; the field name and the ID differ here too.
     */
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final TextView avgOddsText;
    @NonNull
    public final TextView checkText;
    @NonNull
    public final ConstraintLayout expBallLeagueLayout;
    /**
     * A Lottie animation view bound from vExpTrendGif. bind only finds it and does not load, start
     * or configure any animation.
     */
    @NonNull
    public final LottieAnimationView expTrendGif;
    /**
     * Project FlowLayout bound from vExpertLeagueLayout. Its own child views are not bound here,
     * only the container.
     */
    @NonNull
    public final FlowLayout expertLeagueLayout;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView goodatLeagueText;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView nullLeagueText;
    @NonNull
    public final TextView otherSchemeText;
    @NonNull
    public final HCImageView packServiceIcon;
    @NonNull
    public final TextView tipsText;
    /**
     * Image bound from vVote. It is the last lookup in bind, so it is only searched when every
     * other child has already been found.
     */
    @NonNull
    public final HCImageView voteIcon;

    /**
     * Only assigns and does no null checks of its own; it relies on bind having checked every view
     * first. Many parameters share the TextView type, so an argument passed in the wrong position
     * still compiles but wires a field to the wrong view. The argument order at the call in bind
     * must follow this parameter list exactly.
     */
    private ItemLayoutPackServiceBinding(@NonNull ConstraintLayout rootView, @NonNull HCCircleImageView avatar,
            @NonNull HCImageView returningCustomerIcon, @NonNull TextView nickname, @NonNull RelativeLayout voteLayout,
            @NonNull TextView slogan, @NonNull TextView returningCustomerText, @NonNull LinearLayout avatarLayout,
            @NonNull TextView avgOddsText, @NonNull TextView checkText,
            @NonNull ConstraintLayout expBallLeagueLayout, @NonNull LottieAnimationView expTrendGif,
            @NonNull FlowLayout expertLeagueLayout, @NonNull TextView followText, @NonNull TextView goodatLeagueText,
            @NonNull ConstraintLayout infoLayout, @NonNull TextView labelText1, @NonNull TextView labelText2,
            @NonNull TextView noticeText, @NonNull TextView nullLeagueText, @NonNull TextView otherSchemeText,
            @NonNull HCImageView packServiceIcon, @NonNull TextView tipsText, @NonNull HCImageView voteIcon) {
        this.rootLayout = rootView;
        this.avatar = avatar;
        this.returningCustomerIcon = returningCustomerIcon;
        this.nickname = nickname;
        this.voteLayout = voteLayout;
        this.slogan = slogan;
        this.returningCustomerText = returningCustomerText;
        this.avatarLayout = avatarLayout;
        this.avgOddsText = avgOddsText;
        this.checkText = checkText;
        this.expBallLeagueLayout = expBallLeagueLayout;
        this.expTrendGif = expTrendGif;
        this.expertLeagueLayout = expertLeagueLayout;
        this.followText = followText;
        this.goodatLeagueText = goodatLeagueText;
        this.infoLayout = infoLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.noticeText = noticeText;
        this.nullLeagueText = nullLeagueText;
        this.otherSchemeText = otherSchemeText;
        this.packServiceIcon = packServiceIcon;
        this.tipsText = tipsText;
        this.voteIcon = voteIcon;
    }

    /**
     * Implements the ViewBinding method with the narrower ConstraintLayout return type, so callers
     * that need the concrete layout type don't have to cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Checks the children one at a time in a fixed order and stops at the first missing one. Later
     * IDs are not searched after a failure, so the exception names only the first absent view even
     * if several are missing. ViewBindings.findChildViewById searches below rootView and returns
     * null when no view carries the ID. The explicit casts fail with ClassCastException if a view
     * with the right ID has another type.
     */
    @NonNull
    public static ItemLayoutPackServiceBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup in progress, assigned just before each search, so
        // that the throw after the nested ifs can report it. For example, if avatar is found but
        // ivReturningCustomer is not, i equals R.id.ivReturningCustomer when control reaches the
        // throw.
        int i = R.id.avatar;
        HCCircleImageView avatar = (HCCircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            i = R.id.ivReturningCustomer;
            HCImageView returningCustomerIcon = (HCImageView) ViewBindings.findChildViewById(rootView, R.id.ivReturningCustomer);
            if (returningCustomerIcon != null) {
                i = R.id.nickname;
                TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname);
                if (nickname != null) {
                    // rVote feeds voteLayout here, while vVote near the end of the chain feeds
                    // voteIcon; keep the two apart when editing.
                    i = R.id.rVote;
                    RelativeLayout voteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rVote);
                    if (voteLayout != null) {
                        i = R.id.slogan;
                        TextView slogan = (TextView) ViewBindings.findChildViewById(rootView, R.id.slogan);
                        if (slogan != null) {
                            i = R.id.tvReturningCustomer;
                            TextView returningCustomerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReturningCustomer);
                            if (returningCustomerText != null) {
                                i = R.id.vAvatarLL;
                                LinearLayout avatarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vAvatarLL);
                                if (avatarLayout != null) {
                                    i = R.id.vAvgOddsTv;
                                    TextView avgOddsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vAvgOddsTv);
                                    if (avgOddsText != null) {
                                        i = R.id.vCheck;
                                        TextView checkText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vCheck);
                                        if (checkText != null) {
                                            i = R.id.vExpBallLeagueLayout;
                                            // The nested league views come next: the
                                            // ConstraintLayout from vExpBallLeagueLayout, then the
                                            // Lottie view and the FlowLayout. All three are
                                            // required, even for items that show no league.
                                            ConstraintLayout expBallLeagueLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.vExpBallLeagueLayout);
                                            if (expBallLeagueLayout != null) {
                                                i = R.id.vExpTrendGif;
                                                LottieAnimationView expTrendGif = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.vExpTrendGif);
                                                if (expTrendGif != null) {
                                                    i = R.id.vExpertLeagueLayout;
                                                    FlowLayout expertLeagueLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.vExpertLeagueLayout);
                                                    if (expertLeagueLayout != null) {
                                                        i = R.id.vFollow;
                                                        TextView followText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vFollow);
                                                        if (followText != null) {
                                                            i = R.id.vGoodatLeagueText;
                                                            TextView goodatLeagueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vGoodatLeagueText);
                                                            if (goodatLeagueText != null) {
                                                                i = R.id.vInfo;
                                                                ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.vInfo);
                                                                if (infoLayout != null) {
                                                                    i = R.id.vLabelText1;
                                                                    TextView labelText1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.vLabelText1);
                                                                    if (labelText1 != null) {
                                                                        i = R.id.vLabelText2;
                                                                        TextView labelText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.vLabelText2);
                                                                        if (labelText2 != null) {
                                                                            i = R.id.vNotice;
                                                                            TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vNotice);
                                                                            if (noticeText != null) {
                                                                                i = R.id.vNullLeagueTv;
                                                                                // vNullLeagueTv is required as well, so the layout
                                                                                // must contain it even when leagues are shown, or
                                                                                // bind throws here.
                                                                                TextView nullLeagueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vNullLeagueTv);
                                                                                if (nullLeagueText != null) {
                                                                                    i = R.id.vOtherScheme;
                                                                                    TextView otherSchemeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vOtherScheme);
                                                                                    if (otherSchemeText != null) {
                                                                                        i = R.id.vPackService;
                                                                                        HCImageView packServiceIcon = (HCImageView) ViewBindings.findChildViewById(rootView, R.id.vPackService);
                                                                                        if (packServiceIcon != null) {
                                                                                            i = R.id.vTips;
                                                                                            TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vTips);
                                                                                            if (tipsText != null) {
                                                                                                i = R.id.vVote;
                                                                                                HCImageView voteIcon = (HCImageView) ViewBindings.findChildViewById(rootView, R.id.vVote);
                                                                                                if (voteIcon != null) {
                                                                                                    // Reached only when all 23 child lookups returned
                                                                                                    // non-null. The root is cast to ConstraintLayout
                                                                                                    // only at this point, so a root of another type
                                                                                                    // fails with ClassCastException after every child
                                                                                                    // was already found.
                                                                                                    return new ItemLayoutPackServiceBinding((ConstraintLayout) rootView, avatar, returningCustomerIcon, nickname, voteLayout,
                                                                                                            slogan, returningCustomerText, avatarLayout,
                                                                                                            avgOddsText, checkText,
                                                                                                            expBallLeagueLayout, expTrendGif,
                                                                                                            expertLeagueLayout, followText,
                                                                                                            goodatLeagueText, infoLayout,
                                                                                                            labelText1, labelText2,
                                                                                                            noticeText, nullLeagueText,
                                                                                                            otherSchemeText, packServiceIcon, tipsText, voteIcon);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nesting at the first null lookup. getResourceName turns
        // the numeric ID in i into its resource name, so the message shows a readable name instead
        // of an integer. The failure surfaces as a NullPointerException, and that is the type any
        // caller catching errors around bind will see.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
