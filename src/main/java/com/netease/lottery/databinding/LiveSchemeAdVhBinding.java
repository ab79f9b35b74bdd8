/*
 * Binds a layout rooted at a ConstraintLayout that combines an ArticleStatusView, a
 * SchemeItemView, two HCImageViews, a TextView, a nested ConstraintLayout and a plain View. It has
 * no inflate method, so callers pass an already inflated view to bind. bind looks up seven ids in
 * order and stops at the first absent one with a NullPointerException naming it. Otherwise it
 * builds an object whose fields never change.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.ArticleStatusView;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LiveSchemeAdVhBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ArticleStatusView articleStatusView;
    @NonNull
    public final TextView more;
    @NonNull
    public final HCImageView moreArrow;
    /**
     * A ConstraintLayout nested beneath the root, separate from the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout schemeItemLayout;
    @NonNull
    public final SchemeItemView schemeItemView;
    /**
     * Typed as HCImageView, not TextView, so no text methods are available on it without a cast.
     */
    @NonNull
    public final HCImageView title;
    /**
     * Declared as a plain View, so a view of any class with id vTopBg satisfies the lookup, and
     * callers get only View methods.
     */
    @NonNull
    public final View topBg;

    private LiveSchemeAdVhBinding(@NonNull ConstraintLayout rootLayout, @NonNull ArticleStatusView articleStatusView, @NonNull TextView more, @NonNull HCImageView moreArrow, @NonNull ConstraintLayout schemeItemLayout, @NonNull SchemeItemView schemeItemView, @NonNull HCImageView title, @NonNull View topBg) {
        this.rootLayout = rootLayout;
        this.articleStatusView = articleStatusView;
        this.more = more;
        this.moreArrow = moreArrow;
        this.schemeItemLayout = schemeItemLayout;
        this.schemeItemView = schemeItemView;
        this.title = title;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout; the cast happens only at the return, after all seven
     * lookups have passed.
     */
    @NonNull
    public static LiveSchemeAdVhBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vArticleStatusView;
            ArticleStatusView articleStatusView = ViewBindings.findChildViewById(rootView, id);
            if (articleStatusView == null) {
                break missingId;
            }

            id = R.id.vMore;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.vMoreArrow;
            HCImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
            if (moreArrow == null) {
                break missingId;
            }

            id = R.id.vSchemeItemLayout;
            ConstraintLayout schemeItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (schemeItemLayout == null) {
                break missingId;
            }

            id = R.id.vSchemeItemView;
            SchemeItemView schemeItemView = ViewBindings.findChildViewById(rootView, id);
            if (schemeItemView == null) {
                break missingId;
            }

            id = R.id.vTitle;
            HCImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vTopBg;
            View topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            // Argument order must match the constructor. moreArrow and title are both
            // HCImageViews, so swapping them would still compile.
            return new LiveSchemeAdVhBinding((ConstraintLayout) rootView, articleStatusView, more,
                    moreArrow, schemeItemLayout, schemeItemView, title, topBg);
        }
        // id still holds the failed lookup's id, so if vMoreArrow were absent the message would
        // name vMoreArrow and no later id would be tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
