/*
 * Binds the child views of an inflated filter header layout to typed fields, so callers can reach
 * each tab's arrow, title and container without calling findViewById themselves. The static bind
 * method does all the work. It looks up twenty-two children of the given root in a fixed order and
 * stops at the first id it cannot find. If every child is found, it passes them all to the private
 * constructor together with the root, which is cast to LinearLayout. Otherwise it throws an
 * exception naming the missing id. After construction the fields never change, and getRoot hands
 * back the same root view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Instances come only from bind, because the constructor is private, so any instance holds a
 * non-null reference for every field.
 */
public final class ViewFilterLayoutBinding implements ViewBinding {
    /**
     * Bound from R.id.vAllArrow. The arrow, title and scroll fields drop the leading v of their
     * ids, so search the layout XML for the v-prefixed name.
     */
    @NonNull
    public final HCImageView allArrow;

    /**
     * The tab container fields keep the v prefix of their ids: vAllLayout, vBasketballLayout,
     * vFootballLayout, vInformationLayout, vMyFollowExpertLayout and vWinningColoursLayout.
     */
    @NonNull
    public final LinearLayout vAllLayout;

    @NonNull
    public final TextView allTitle;

    @NonNull
    public final HCImageView basketballArrow;

    @NonNull
    public final LinearLayout vBasketballLayout;

    @NonNull
    public final TextView basketballTitle;

    /**
     * Bound from R.id.vContentLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Bound from R.id.vFilterScroll. The view under that id must be a HorizontalScrollView, or
     * bind fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final HorizontalScrollView filterScroll;

    @NonNull
    public final HCImageView footballArrow;

    @NonNull
    public final LinearLayout vFootballLayout;

    @NonNull
    public final TextView footballTitle;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final HCImageView informationArrow;

    @NonNull
    public final LinearLayout vInformationLayout;

    @NonNull
    public final TextView informationTitle;

    /**
     * Bound from R.id.vLeagueGrid and typed as RecyclerView, so the layout must place a
     * RecyclerView or a subclass under that id.
     */
    @NonNull
    public final RecyclerView leagueGrid;

    /**
     * Bound from R.id.vLine and typed as plain View, so any widget under that id satisfies bind.
     */
    @NonNull
    public final View line;

    /**
     * Also typed as plain View, so the type check in bind accepts any widget here.
     */
    @NonNull
    public final View vMaskBG;

    @NonNull
    public final LinearLayout vMyFollowExpertLayout;

    @NonNull
    public final TextView myFollowExpertTitle;

    @NonNull
    public final LinearLayout vWinningColoursLayout;

    @NonNull
    public final TextView winningColoursTitle;

    /**
     * Holds the exact view object passed to bind, after the cast to LinearLayout. It is reachable
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The parameters follow the same order in which bind looks up the ids. Several parameters
     * share a type (LinearLayout, TextView, HCImageView), so swapping two of them in a call still
     * compiles but silently wires the wrong views to the fields.
     */
    private ViewFilterLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull HCImageView allArrow,
                                    @NonNull LinearLayout vAllLayout, @NonNull TextView allTitle,
                                    @NonNull HCImageView basketballArrow, @NonNull LinearLayout vBasketballLayout,
                                    @NonNull TextView basketballTitle, @NonNull LinearLayout contentLayout,
                                    @NonNull HorizontalScrollView filterScroll, @NonNull HCImageView footballArrow,
                                    @NonNull LinearLayout vFootballLayout, @NonNull TextView footballTitle,
                                    @NonNull LinearLayout headLayout, @NonNull HCImageView informationArrow,
                                    @NonNull LinearLayout vInformationLayout, @NonNull TextView informationTitle,
                                    @NonNull RecyclerView leagueGrid, @NonNull View line, @NonNull View vMaskBG,
                                    @NonNull LinearLayout vMyFollowExpertLayout, @NonNull TextView myFollowExpertTitle,
                                    @NonNull LinearLayout vWinningColoursLayout, @NonNull TextView winningColoursTitle) {
        this.rootLayout = rootLayout;
        this.allArrow = allArrow;
        this.vAllLayout = vAllLayout;
        this.allTitle = allTitle;
        this.basketballArrow = basketballArrow;
        this.vBasketballLayout = vBasketballLayout;
        this.basketballTitle = basketballTitle;
        this.contentLayout = contentLayout;
        this.filterScroll = filterScroll;
        this.footballArrow = footballArrow;
        this.vFootballLayout = vFootballLayout;
        this.footballTitle = footballTitle;
        this.headLayout = headLayout;
        this.informationArrow = informationArrow;
        this.vInformationLayout = vInformationLayout;
        this.informationTitle = informationTitle;
        this.leagueGrid = leagueGrid;
        this.line = line;
        this.vMaskBG = vMaskBG;
        this.vMyFollowExpertLayout = vMyFollowExpertLayout;
        this.myFollowExpertTitle = myFollowExpertTitle;
        this.vWinningColoursLayout = vWinningColoursLayout;
        this.winningColoursTitle = winningColoursTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each step writes id first and then calls ViewBindings.findChildViewById, which returns null
     * when no matching child exists. A null result breaks out of the labelled block while id still
     * holds the id that failed. That is why the assignment must stay before each lookup. The
     * generic return type is cast at the assignment, so a child of the wrong class throws
     * ClassCastException at that step.
     */
    @NonNull
    public static ViewFilterLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The block ends in a return, so the code after it runs only when a break has been taken.
        missingId: {
            // For example, if vAllArrow is present but vAllLayout is absent, the second check
            // breaks with id equal to R.id.vAllLayout, and the thrown message names vAllLayout.
            // Ids later in the order are never looked up.
            id = R.id.vAllArrow;
            HCImageView allArrow = ViewBindings.findChildViewById(rootView, id);
            if (allArrow == null) {
                break missingId;
            }

            id = R.id.vAllLayout;
            LinearLayout vAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (vAllLayout == null) {
                break missingId;
            }

            id = R.id.vAllTitle;
            TextView allTitle = ViewBindings.findChildViewById(rootView, id);
            if (allTitle == null) {
                break missingId;
            }

            id = R.id.vBasketballArrow;
            HCImageView basketballArrow = ViewBindings.findChildViewById(rootView, id);
            if (basketballArrow == null) {
                break missingId;
            }

            id = R.id.vBasketballLayout;
            LinearLayout vBasketballLayout = ViewBindings.findChildViewById(rootView, id);
            if (vBasketballLayout == null) {
                break missingId;
            }

            id = R.id.vBasketballTitle;
            TextView basketballTitle = ViewBindings.findChildViewById(rootView, id);
            if (basketballTitle == null) {
                break missingId;
            }

            id = R.id.vContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.vFilterScroll;
            // A HorizontalScrollView is required here, and a different widget under vFilterScroll
            // fails the cast instead of returning null.
            HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
            if (filterScroll == null) {
                break missingId;
            }

            id = R.id.vFootballArrow;
            HCImageView footballArrow = ViewBindings.findChildViewById(rootView, id);
            if (footballArrow == null) {
                break missingId;
            }

            id = R.id.vFootballLayout;
            LinearLayout vFootballLayout = ViewBindings.findChildViewById(rootView, id);
            if (vFootballLayout == null) {
                break missingId;
            }

            id = R.id.vFootballTitle;
            TextView footballTitle = ViewBindings.findChildViewById(rootView, id);
            if (footballTitle == null) {
                break missingId;
            }

            id = R.id.vHeadLayout;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.vInformationArrow;
            HCImageView informationArrow = ViewBindings.findChildViewById(rootView, id);
            if (informationArrow == null) {
                break missingId;
            }

            id = R.id.vInformationLayout;
            LinearLayout vInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (vInformationLayout == null) {
                break missingId;
            }

            id = R.id.vInformationTitle;
            TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
            if (informationTitle == null) {
                break missingId;
            }

            id = R.id.vLeagueGrid;
            RecyclerView leagueGrid = ViewBindings.findChildViewById(rootView, id);
            if (leagueGrid == null) {
                break missingId;
            }

            id = R.id.vLine;
            // Any view class passes this lookup, so only a truly absent vLine breaks out here.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The id is spelled vMaskBG while the field is vMaskBG. Renaming either side in the
            // layout means updating this line.
            id = R.id.vMaskBG;
            View vMaskBG = ViewBindings.findChildViewById(rootView, id);
            if (vMaskBG == null) {
                break missingId;
            }

            id = R.id.vMyFollowExpertLayout;
            LinearLayout vMyFollowExpertLayout = ViewBindings.findChildViewById(rootView, id);
            if (vMyFollowExpertLayout == null) {
                break missingId;
            }

            id = R.id.vMyFollowExpertTitle;
            TextView myFollowExpertTitle = ViewBindings.findChildViewById(rootView, id);
            if (myFollowExpertTitle == null) {
                break missingId;
            }

            id = R.id.vWinningColoursLayout;
            LinearLayout vWinningColoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (vWinningColoursLayout == null) {
                break missingId;
            }

            id = R.id.vWinningColoursTitle;
            TextView winningColoursTitle = ViewBindings.findChildViewById(rootView, id);
            if (winningColoursTitle == null) {
                break missingId;
            }

            // The root is cast only after all twenty-two children are found. A root that is not a
            // LinearLayout therefore throws ClassCastException here, and only when the layout is
            // otherwise complete.
            return new ViewFilterLayoutBinding((LinearLayout) rootView, allArrow, vAllLayout, allTitle,
                    basketballArrow, vBasketballLayout, basketballTitle, contentLayout, filterScroll,
                    footballArrow, vFootballLayout, footballTitle, headLayout, informationArrow,
                    vInformationLayout, informationTitle, leagueGrid, line, vMaskBG, vMyFollowExpertLayout,
                    myFollowExpertTitle, vWinningColoursLayout, winningColoursTitle);
        }
        // Converts the numeric id into its full resource name, in the package:id/entry form, so
        // the message reads as a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, even if several are absent.
        // Callers see a NullPointerException rather than a dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
