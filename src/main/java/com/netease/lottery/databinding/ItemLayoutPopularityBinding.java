/*
 * Binds the views of one popularity list item, following the same pattern as the pack-service
 * binding above: bind looks up each child under an inflated root, and only when all are found does
 * the private constructor store them in final fields. The view set differs: it adds contentLayout,
 * newlyFollowerNumText, popularityText and avatarBackIcon, and has no avgOddsText, checkText,
 * noticeText or tipsText. Many IDs, such as avatar, rVote and vVote, are the same names used by
 * the pack-service item. A missing child or a root that is not a ConstraintLayout makes bind throw
 * instead of returning.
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
 * Created only by bind, through the private constructor, so each public view field is non-null for
 * any instance that exists.
 */
public final class ItemLayoutPopularityBinding implements ViewBinding {
    /**
     * Root exposed through getRoot. It is the very view given to bind, held as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final HCCircleImageView avatar;
    @NonNull
    public final HCImageView returningCustomerIcon;
    /**
     * Bound from the linearLayout7 ID, whose name does not match the field.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Bound from newlyFollowerNum_tv, one of the views this item has and the pack-service item
     * lacks.
     */
    @NonNull
    public final TextView newlyFollowerNumText;
    @NonNull
    public final TextView nickname;
    /**
     * Bound from the popularity ID.
     */
    @NonNull
    public final TextView popularityText;
    @NonNull
    public final RelativeLayout voteLayout;
    /**
     * Bound from the slogan ID; the pack-service binding names the same ID's field slogan instead
     * of sloganText.
     */
    @NonNull
    public final TextView sloganText;
    @NonNull
    public final TextView returningCustomerText;
    /**
     * Bound from vAvatarBack. It is a separate view from avatar and avatarLayout, and all three
     * must exist.
     */
    @NonNull
    public final HCImageView avatarBackIcon;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final ConstraintLayout expBallLeagueLayout;
    @NonNull
    public final LottieAnimationView expTrendGif;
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
    public final TextView nullLeagueText;
    @NonNull
    public final TextView otherSchemeText;
    @NonNull
    public final HCImageView packServiceIcon;
    /**
     * Bound from vVote, while voteLayout comes from rVote.
     */
    @NonNull
    public final HCImageView voteIcon;

    /**
     * Stores the arguments without checking them. As with the pack-service binding, many TextView
     * parameters sit next to each other, so the call in bind must pass them in exactly this order
     * or fields end up pointing at the wrong views with no compile error.
     */
    private ItemLayoutPopularityBinding(@NonNull ConstraintLayout rootView, @NonNull HCCircleImageView avatar,
            @NonNull HCImageView returningCustomerIcon, @NonNull LinearLayout contentLayout,
            @NonNull TextView newlyFollowerNumText,
            @NonNull TextView nickname, @NonNull TextView popularityText, @NonNull RelativeLayout voteLayout,
            @NonNull TextView sloganText,
            @NonNull TextView returningCustomerText, @NonNull HCImageView avatarBackIcon,
            @NonNull LinearLayout avatarLayout,
            @NonNull ConstraintLayout expBallLeagueLayout, @NonNull LottieAnimationView expTrendGif,
            @NonNull FlowLayout expertLeagueLayout,
            @NonNull TextView followText, @NonNull TextView goodatLeagueText, @NonNull ConstraintLayout infoLayout,
            @NonNull TextView labelText1, @NonNull TextView labelText2,
            @NonNull TextView nullLeagueText, @NonNull TextView otherSchemeText, @NonNull HCImageView packServiceIcon,
            @NonNull HCImageView voteIcon) {
        this.rootLayout = rootView;
        this.avatar = avatar;
        this.returningCustomerIcon = returningCustomerIcon;
        this.contentLayout = contentLayout;
        this.newlyFollowerNumText = newlyFollowerNumText;
        this.nickname = nickname;
        this.popularityText = popularityText;
        this.voteLayout = voteLayout;
        this.sloganText = sloganText;
        this.returningCustomerText = returningCustomerText;
        this.avatarBackIcon = avatarBackIcon;
        this.avatarLayout = avatarLayout;
        this.expBallLeagueLayout = expBallLeagueLayout;
        this.expTrendGif = expTrendGif;
        this.expertLeagueLayout = expertLeagueLayout;
        this.followText = followText;
        this.goodatLeagueText = goodatLeagueText;
        this.infoLayout = infoLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.nullLeagueText = nullLeagueText;
        this.otherSchemeText = otherSchemeText;
        this.packServiceIcon = packServiceIcon;
        this.voteIcon = voteIcon;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, which also satisfies the View return type
     * the ViewBinding interface asks for.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Walks 23 child IDs in a fixed order and gives up at the first one not found, so only that ID
     * appears in the exception. A later missing ID stays unreported until the earlier one is
     * present. Lookups go through ViewBindings.findChildViewById, which returns null when nothing
     * under rootView has the ID.
     */
    @NonNull
    public static ItemLayoutPopularityBinding bind(@NonNull View rootView) {
        // i tracks which ID is being searched. For example, if the first four lookups succeed and
        // nickname is absent, i is R.id.nickname when the chain ends and that name goes into the
        // message.
        int i = R.id.avatar;
        // No explicit cast is written here: findChildViewById is generic, so the view type comes
        // from the variable, and a view of a different type still fails with ClassCastException at
        // this assignment.
        HCCircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar != null) {
            i = R.id.ivReturningCustomer;
            HCImageView returningCustomerIcon = ViewBindings.findChildViewById(rootView, R.id.ivReturningCustomer);
            if (returningCustomerIcon != null) {
                // linearLayout7 is the lookup for contentLayout; if that ID is renamed in the
                // layout, this line and the i assignment must change together.
                i = R.id.linearLayout7;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout7);
                if (contentLayout != null) {
                    i = R.id.newlyFollowerNum_tv;
                    TextView newlyFollowerNumText = ViewBindings.findChildViewById(rootView, R.id.newlyFollowerNum_tv);
                    if (newlyFollowerNumText != null) {
                        i = R.id.nickname;
                        TextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
                        if (nickname != null) {
                            i = R.id.popularity;
                            TextView popularityText = ViewBindings.findChildViewById(rootView, R.id.popularity);
                            if (popularityText != null) {
                                i = R.id.rVote;
                                RelativeLayout voteLayout = ViewBindings.findChildViewById(rootView, R.id.rVote);
                                if (voteLayout != null) {
                                    i = R.id.slogan;
                                    TextView sloganText = ViewBindings.findChildViewById(rootView, R.id.slogan);
                                    if (sloganText != null) {
                                        i = R.id.tvReturningCustomer;
                                        TextView returningCustomerText = ViewBindings.findChildViewById(rootView, R.id.tvReturningCustomer);
                                        if (returningCustomerText != null) {
                                            // vAvatarBack is looked up before vAvatarLL, so if
                                            // both are missing the error names vAvatarBack.
                                            i = R.id.vAvatarBack;
                                            HCImageView avatarBackIcon = ViewBindings.findChildViewById(rootView, R.id.vAvatarBack);
                                            if (avatarBackIcon != null) {
                                                i = R.id.vAvatarLL;
                                                LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, R.id.vAvatarLL);
                                                if (avatarLayout != null) {
                                                    i = R.id.vExpBallLeagueLayout;
                                                    ConstraintLayout expBallLeagueLayout = ViewBindings.findChildViewById(rootView, R.id.vExpBallLeagueLayout);
                                                    if (expBallLeagueLayout != null) {
                                                        i = R.id.vExpTrendGif;
                                                        LottieAnimationView expTrendGif = ViewBindings.findChildViewById(rootView, R.id.vExpTrendGif);
                                                        if (expTrendGif != null) {
                                                            i = R.id.vExpertLeagueLayout;
                                                            FlowLayout expertLeagueLayout = ViewBindings.findChildViewById(rootView, R.id.vExpertLeagueLayout);
                                                            if (expertLeagueLayout != null) {
                                                                i = R.id.vFollow;
                                                                TextView followText = ViewBindings.findChildViewById(rootView, R.id.vFollow);
                                                                if (followText != null) {
                                                                    i = R.id.vGoodatLeagueText;
                                                                    TextView goodatLeagueText = ViewBindings.findChildViewById(rootView, R.id.vGoodatLeagueText);
                                                                    if (goodatLeagueText != null) {
                                                                        i = R.id.vInfo;
                                                                        ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.vInfo);
                                                                        if (infoLayout != null) {
                                                                            i = R.id.vLabelText1;
                                                                            TextView labelText1 = ViewBindings.findChildViewById(rootView, R.id.vLabelText1);
                                                                            if (labelText1 != null) {
                                                                                i = R.id.vLabelText2;
                                                                                TextView labelText2 = ViewBindings.findChildViewById(rootView, R.id.vLabelText2);
                                                                                if (labelText2 != null) {
                                                                                    // vNullLeagueTv is required here too, so the layout
                                                                                    // must always contain it, whatever league data the
                                                                                    // item shows.
                                                                                    i = R.id.vNullLeagueTv;
                                                                                    TextView nullLeagueText = ViewBindings.findChildViewById(rootView, R.id.vNullLeagueTv);
                                                                                    if (nullLeagueText != null) {
                                                                                        i = R.id.vOtherScheme;
                                                                                        TextView otherSchemeText = ViewBindings.findChildViewById(rootView, R.id.vOtherScheme);
                                                                                        if (otherSchemeText != null) {
                                                                                            i = R.id.vPackService;
                                                                                            HCImageView packServiceIcon = ViewBindings.findChildViewById(rootView, R.id.vPackService);
                                                                                            if (packServiceIcon != null) {
                                                                                                i = R.id.vVote;
                                                                                                HCImageView voteIcon = ViewBindings.findChildViewById(rootView, R.id.vVote);
                                                                                                if (voteIcon != null) {
                                                                                                    // Reached only when every child lookup succeeded.
                                                                                                    // Casting rootView to ConstraintLayout happens only
                                                                                                    // now, so a root of another type throws
                                                                                                    // ClassCastException after all the child searches.
                                                                                                    return new ItemLayoutPopularityBinding((ConstraintLayout) rootView, avatar, returningCustomerIcon, contentLayout, newlyFollowerNumText,
                                                                                                            nickname, popularityText,
                                                                                                            voteLayout, sloganText,
                                                                                                            returningCustomerText, avatarBackIcon,
                                                                                                            avatarLayout, expBallLeagueLayout,
                                                                                                            expTrendGif, expertLeagueLayout,
                                                                                                            followText, goodatLeagueText,
                                                                                                            infoLayout, labelText1,
                                                                                                            labelText2, nullLeagueText,
                                                                                                            otherSchemeText, packServiceIcon, voteIcon);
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
        // Taken when any lookup in the chain returned null. The message uses getResourceName on i
        // to name the first missing view, and the error is raised as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
