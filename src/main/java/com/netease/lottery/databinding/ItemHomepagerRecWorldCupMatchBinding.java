/*
 * Binds a match item whose root is a ConstraintLayout to typed fields for thirteen child views,
 * among them a ViewPager2 and a CommonIndicator. bind takes the inflated root, finds each child by
 * resource id in a fixed order, and builds the binding only if all thirteen are present. Otherwise
 * it throws a NullPointerException carrying the readable name of the first absent id. The fields
 * are final, assigned once in the private constructor, and getRoot hands back the same root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lottery.widget.indicator.CommonIndicator;
import com.netease.lotterynews.R;

/**
 * bind creates every instance, and it succeeds only after all lookups pass, so no child field is
 * ever null.
 */
public final class ItemHomepagerRecWorldCupMatchBinding implements ViewBinding {
    /**
     * This is the root given to bind, cast to ConstraintLayout and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView bottomBg;

    @NonNull
    public final ImageView deadLineTips;

    @NonNull
    public final TextView divider;

    @NonNull
    public final CommonIndicator indicator;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView matchState;

    @NonNull
    public final TextView matchTime;

    /**
     * This field and vToWap keep the v prefix of their ids, while the other fields drop it.
     */
    @NonNull
    public final ViewPager2 vMatchVP;

    @NonNull
    public final TextView tips1;

    @NonNull
    public final TextView tips2;

    @NonNull
    public final TextView vToWap;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final ImageView worldCupTitle;

    /**
     * Reached only from bind. Several parameters share the ImageView or TextView type, so keep the
     * argument order matched by name to the fields. A swap would still compile.
     */
    private ItemHomepagerRecWorldCupMatchBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView bottomBg,
                                                 @NonNull ImageView deadLineTips, @NonNull TextView divider,
                                                 @NonNull CommonIndicator indicator, @NonNull ImageView logo,
                                                 @NonNull TextView matchState, @NonNull TextView matchTime,
                                                 @NonNull ViewPager2 vMatchVP, @NonNull TextView tips1,
                                                 @NonNull TextView tips2, @NonNull TextView vToWap,
                                                 @NonNull ImageView topBg, @NonNull ImageView worldCupTitle) {
        this.root = rootView;
        this.bottomBg = bottomBg;
        this.deadLineTips = deadLineTips;
        this.divider = divider;
        this.indicator = indicator;
        this.logo = logo;
        this.matchState = matchState;
        this.matchTime = matchTime;
        this.vMatchVP = vMatchVP;
        this.tips1 = tips1;
        this.tips2 = tips2;
        this.vToWap = vToWap;
        this.topBg = topBg;
        this.worldCupTitle = worldCupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be this layout's inflated root. Each found view is assigned to its declared
     * type, so a view of the wrong class under a matching id throws ClassCastException instead of
     * taking the missing-view path.
     */
    @NonNull
    public static ItemHomepagerRecWorldCupMatchBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id, which names it in the exception.
        int id;
        // A break jumps past the return to the throw, and id still holds the failing id.
        missingId: {
            // The lookups follow this order, so with both vBottomBg and vLogo absent the exception
            // names vBottomBg.
            id = R.id.vBottomBg;
            ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.vDeadLineTips;
            ImageView deadLineTips = ViewBindings.findChildViewById(rootView, id);
            if (deadLineTips == null) {
                break missingId;
            }

            id = R.id.vDivider;
            TextView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vIndicator;
            CommonIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.vLogo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.vMatchState;
            TextView matchState = ViewBindings.findChildViewById(rootView, id);
            if (matchState == null) {
                break missingId;
            }

            id = R.id.vMatchTime;
            TextView matchTime = ViewBindings.findChildViewById(rootView, id);
            if (matchTime == null) {
                break missingId;
            }

            // The id is vMatchVP while the field is vMatchVP. A layout rename must change
            // this id, not the field name.
            id = R.id.vMatchVP;
            ViewPager2 vMatchVP = ViewBindings.findChildViewById(rootView, id);
            if (vMatchVP == null) {
                break missingId;
            }

            id = R.id.vTips1;
            TextView tips1 = ViewBindings.findChildViewById(rootView, id);
            if (tips1 == null) {
                break missingId;
            }

            id = R.id.vTips2;
            TextView tips2 = ViewBindings.findChildViewById(rootView, id);
            if (tips2 == null) {
                break missingId;
            }

            id = R.id.vToWap;
            TextView vToWap = ViewBindings.findChildViewById(rootView, id);
            if (vToWap == null) {
                break missingId;
            }

            id = R.id.vTopBg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.vWorldCupTitle;
            ImageView worldCupTitle = ViewBindings.findChildViewById(rootView, id);
            if (worldCupTitle == null) {
                break missingId;
            }

            // This line runs only once all thirteen children are found. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemHomepagerRecWorldCupMatchBinding((ConstraintLayout) rootView, bottomBg,
                    deadLineTips, divider, indicator, logo, matchState, matchTime, vMatchVP, tips1,
                    tips2, vToWap, topBg, worldCupTitle);
        }
        // getResourceName maps the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no partial binding, because any missing child ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
