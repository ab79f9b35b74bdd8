/*
 * Binds the ConstraintLayout of a row holding twenty child views. These are an avatar and
 * nickname, a slogan, returning-customer icon and text, two rate TextViews and a rate layout, a
 * league area with a Lottie animation and a FlowLayout, follow and other-scheme labels, and
 * pack-service, vote and rVote views. bind walks the twenty IDs one after another, each nested
 * under the previous success, and builds the binding only when every child exists. getRoot returns
 * the row the fields were found in.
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

public final class ItemLayoutCelebrityVhBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * avatar is the only HCCircleImageView child and is the first ID resolved in bind.
     */
    @NonNull
    public final HCCircleImageView avatar;

    /**
     * ivReturningCustomer and tvReturningCustomer pair an HCImageView with a TextView under
     * separate IDs, and bind requires both.
     */
    @NonNull
    public final HCImageView ivReturningCustomer;

    @NonNull
    public final TextView nickname;

    /**
     * rVote is the only field whose name starts with r. Its ID, R.id.rVote, is distinct from
     * R.id.vVote, which backs the vVote image.
     */
    @NonNull
    public final RelativeLayout rVote;

    @NonNull
    public final TextView slogan;

    @NonNull
    public final TextView tvReturningCustomer;

    @NonNull
    public final TextView vAllRate1;

    @NonNull
    public final TextView vAllRate2;

    @NonNull
    public final LinearLayout vAllRateLayout;

    @NonNull
    public final LinearLayout vAvatarLL;

    /**
     * Three ConstraintLayouts are held: the private root, vExpBallLeagueLayout and vInfo. Their
     * constructor positions must therefore not be swapped.
     */
    @NonNull
    public final ConstraintLayout vExpBallLeagueLayout;

    /**
     * vExpTrendGif is typed as the Lottie library's LottieAnimationView despite the Gif in its
     * name.
     */
    @NonNull
    public final LottieAnimationView vExpTrendGif;

    /**
     * vExpertLeagueLayout is the project's own FlowLayout, not a standard Android layout, so how
     * it places its children follows that class.
     */
    @NonNull
    public final FlowLayout vExpertLeagueLayout;

    @NonNull
    public final TextView vFollow;

    @NonNull
    public final TextView vGoodatLeagueText;

    @NonNull
    public final ConstraintLayout vInfo;

    /**
     * vNullLeagueTv and vGoodatLeagueText are separate TextViews under their own IDs, and bind
     * fails if either is absent from the layout.
     */
    @NonNull
    public final TextView vNullLeagueTv;

    @NonNull
    public final TextView vOtherScheme;

    @NonNull
    public final HCImageView vPackService;

    @NonNull
    public final HCImageView vVote;

    /**
     * Parameters follow the same order as the lookups in bind, which is the ASCII order of the ID
     * names, rather than being grouped by type. Nine TextViews, three HCImageViews, two
     * LinearLayouts and two extra ConstraintLayouts are passed by position. A swap between two
     * parameters of the same type therefore compiles without error and silently crosses the
     * fields.
     */
    private ItemLayoutCelebrityVhBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HCCircleImageView hCCircleImageView, @NonNull HCImageView hCImageView, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout2, @NonNull LottieAnimationView lottieAnimationView, @NonNull FlowLayout flowLayout, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull HCImageView hCImageView2, @NonNull HCImageView hCImageView3) {
        this.rootView = constraintLayout;
        this.avatar = hCCircleImageView;
        this.ivReturningCustomer = hCImageView;
        this.nickname = textView;
        this.rVote = relativeLayout;
        this.slogan = textView2;
        this.tvReturningCustomer = textView3;
        this.vAllRate1 = textView4;
        this.vAllRate2 = textView5;
        this.vAllRateLayout = linearLayout;
        this.vAvatarLL = linearLayout2;
        this.vExpBallLeagueLayout = constraintLayout2;
        this.vExpTrendGif = lottieAnimationView;
        this.vExpertLeagueLayout = flowLayout;
        this.vFollow = textView6;
        this.vGoodatLeagueText = textView7;
        this.vInfo = constraintLayout3;
        this.vNullLeagueTv = textView8;
        this.vOtherScheme = textView9;
        this.vPackService = hCImageView2;
        this.vVote = hCImageView3;
    }

    @NonNull
    public static ItemLayoutCelebrityVhBinding bind(@NonNull View view) {
        // id is overwritten just before each of the twenty lookups, so it always names the child
        // being searched. For example, if the first twelve children are found and
        // vExpertLeagueLayout is absent, the thirteenth lookup returns null. Every later lookup is
        // then skipped and the message reports vExpertLeagueLayout.
        int id = R.id.avatar;
        // Each cast trusts that the view under that ID has the expected class. A mismatch throws
        // ClassCastException at once, instead of the NullPointerException kept for missing IDs.
        HCCircleImageView hCCircleImageView = (HCCircleImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (hCCircleImageView != null) {
            id = R.id.ivReturningCustomer;
            HCImageView hCImageView = (HCImageView) ViewBindings.findChildViewById(view, R.id.ivReturningCustomer);
            if (hCImageView != null) {
                id = R.id.nickname;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.nickname);
                if (textView != null) {
                    // rVote is resolved early and vVote last; they are separate IDs, so a layout
                    // that has only one of them still fails bind.
                    id = R.id.rVote;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rVote);
                    if (relativeLayout != null) {
                        id = R.id.slogan;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.slogan);
                        if (textView2 != null) {
                            id = R.id.tvReturningCustomer;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvReturningCustomer);
                            if (textView3 != null) {
                                id = R.id.vAllRate1;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.vAllRate1);
                                if (textView4 != null) {
                                    id = R.id.vAllRate2;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.vAllRate2);
                                    if (textView5 != null) {
                                        id = R.id.vAllRateLayout;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vAllRateLayout);
                                        if (linearLayout != null) {
                                            id = R.id.vAvatarLL;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vAvatarLL);
                                            if (linearLayout2 != null) {
                                                id = R.id.vExpBallLeagueLayout;
                                                // This local constraintLayout is
                                                // vExpBallLeagueLayout, and the root is cast only in
                                                // the final return. Local numbering does not match
                                                // the constructor's numbering: constraintLayout2
                                                // below is vInfo.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vExpBallLeagueLayout);
                                                if (constraintLayout != null) {
                                                    id = R.id.vExpTrendGif;
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.vExpTrendGif);
                                                    if (lottieAnimationView != null) {
                                                        id = R.id.vExpertLeagueLayout;
                                                        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, R.id.vExpertLeagueLayout);
                                                        if (flowLayout != null) {
                                                            id = R.id.vFollow;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.vFollow);
                                                            if (textView6 != null) {
                                                                id = R.id.vGoodatLeagueText;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.vGoodatLeagueText);
                                                                if (textView7 != null) {
                                                                    id = R.id.vInfo;
                                                                    // constraintLayout2 holds vInfo and becomes the
                                                                    // constructor's third ConstraintLayout argument,
                                                                    // after the root and vExpBallLeagueLayout.
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vInfo);
                                                                    if (constraintLayout2 != null) {
                                                                        id = R.id.vNullLeagueTv;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.vNullLeagueTv);
                                                                        if (textView8 != null) {
                                                                            id = R.id.vOtherScheme;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.vOtherScheme);
                                                                            if (textView9 != null) {
                                                                                id = R.id.vPackService;
                                                                                // hCImageView2 and hCImageView3 are vPackService and
                                                                                // vVote; the first HCImageView, hCImageView, is
                                                                                // ivReturningCustomer.
                                                                                HCImageView hCImageView2 = (HCImageView) ViewBindings.findChildViewById(view, R.id.vPackService);
                                                                                if (hCImageView2 != null) {
                                                                                    id = R.id.vVote;
                                                                                    HCImageView hCImageView3 = (HCImageView) ViewBindings.findChildViewById(view, R.id.vVote);
                                                                                    if (hCImageView3 != null) {
                                                                                        // Arguments are passed in lookup order, which
                                                                                        // matches the constructor's parameter order. The
                                                                                        // root cast assumes the given view is a
                                                                                        // ConstraintLayout.
                                                                                        return new ItemLayoutCelebrityVhBinding((ConstraintLayout) view, hCCircleImageView, hCImageView, textView, relativeLayout, textView2, textView3, textView4, textView5, linearLayout, linearLayout2, constraintLayout, lottieAnimationView, flowLayout, textView6, textView7, constraintLayout2, textView8, textView9, hCImageView2, hCImageView3);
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
        // This throw is reached whenever any lookup returned null. getResourceName turns the
        // numeric id into its package:type/name form for the message, and itself throws
        // Resources.NotFoundException if the id has no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to bind, so a caller attaching it to a parent
        // holds the row that all fields were resolved from.
        return this.rootView;
    }
}
