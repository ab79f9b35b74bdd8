/*
 * Binds the article header card: a CardView root holding twelve views for the result, reward, buy
 * reason, divider, expert info, refund text, state, state divider, time, title and view count.
 * bind takes an inflated root, resolves the twelve children by id in declaration order and throws
 * on the first one missing. Only when all twelve are found does the private constructor store
 * them, so every public field of a built binding is non-null.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.ExpertInfoView;
import com.netease.lottery.widget.ExpandTextView;
import com.netease.lotterynews.R;

public final class LayoutSchemeHeaderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * 文章开奖、战绩
     */
    @NonNull
    public final TextView vArticleResult;

    /**
     * 文章开奖
     */
    @NonNull
    public final ConstraintLayout vArticleResultLayout;

    /**
     * 悬赏
     */
    @NonNull
    public final TextView vArticleReward;

    /**
     * 买入理由
     */
    @NonNull
    public final ExpandTextView vBuyReason;

    /**
     * Unlike the text fields, this divider is bound as a plain View, so only View methods such as
     * setVisibility are available without a cast.
     */
    @NonNull
    public final View vDividerBuyReason;

    /**
     * 专家信息
     */
    @NonNull
    public final ExpertInfoView vExpertInfoView;

    /**
     * 文章退款描述
     */
    @NonNull
    public final TextView vRefundDescription;

    /**
     * 文章状态
     */
    @NonNull
    public final TextView vSchemeState;

    /**
     * 文章状态分隔符
     */
    @NonNull
    public final TextView vSchemeStateDivider;

    /**
     * 文章发布时间
     */
    @NonNull
    public final TextView vSchemeTime;

    /**
     * 文章标题
     */
    @NonNull
    public final TextView vSchemeTitle;

    /**
     * 文章阅读量
     */
    @NonNull
    public final TextView vViewCount;

    /**
     * Private, so instances come only from bind. Parameter order matches the field order and the
     * call in bind; swapping two same-typed TextView arguments would compile but bind the wrong
     * views.
     */
    private LayoutSchemeHeaderBinding(@NonNull CardView rootView, @NonNull TextView vArticleResult,
            @NonNull ConstraintLayout vArticleResultLayout, @NonNull TextView vArticleReward,
            @NonNull ExpandTextView vBuyReason, @NonNull View vDividerBuyReason,
            @NonNull ExpertInfoView vExpertInfoView, @NonNull TextView vRefundDescription,
            @NonNull TextView vSchemeState, @NonNull TextView vSchemeStateDivider,
            @NonNull TextView vSchemeTime, @NonNull TextView vSchemeTitle,
            @NonNull TextView vViewCount) {
        this.rootView = rootView;
        this.vArticleResult = vArticleResult;
        this.vArticleResultLayout = vArticleResultLayout;
        this.vArticleReward = vArticleReward;
        this.vBuyReason = vBuyReason;
        this.vDividerBuyReason = vDividerBuyReason;
        this.vExpertInfoView = vExpertInfoView;
        this.vRefundDescription = vRefundDescription;
        this.vSchemeState = vSchemeState;
        this.vSchemeStateDivider = vSchemeStateDivider;
        this.vSchemeTime = vSchemeTime;
        this.vSchemeTitle = vSchemeTitle;
        this.vViewCount = vViewCount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * A failed lookup jumps out of the labelled block with id still holding the resource id it was
     * searching for, so the exception below names that view.
     */
    @NonNull
    public static LayoutSchemeHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup assigns through the generic findChildViewById, so a view of the wrong
            // class under a known id fails here with ClassCastException rather than returning
            // null.
            id = R.id.vArticleResult;
            TextView vArticleResult = ViewBindings.findChildViewById(rootView, id);
            if (vArticleResult == null) {
                break missingId;
            }

            id = R.id.vArticleResultLayout;
            ConstraintLayout vArticleResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (vArticleResultLayout == null) {
                break missingId;
            }

            id = R.id.vArticleReward;
            TextView vArticleReward = ViewBindings.findChildViewById(rootView, id);
            if (vArticleReward == null) {
                break missingId;
            }

            id = R.id.vBuyReason;
            ExpandTextView vBuyReason = ViewBindings.findChildViewById(rootView, id);
            if (vBuyReason == null) {
                break missingId;
            }

            id = R.id.vDividerBuyReason;
            View vDividerBuyReason = ViewBindings.findChildViewById(rootView, id);
            if (vDividerBuyReason == null) {
                break missingId;
            }

            // ExpertInfoView is a custom view type, so the layout must declare this id on that
            // class or a subclass of it for the assignment to succeed.
            id = R.id.vExpertInfoView;
            ExpertInfoView vExpertInfoView = ViewBindings.findChildViewById(rootView, id);
            if (vExpertInfoView == null) {
                break missingId;
            }

            id = R.id.vRefundDescription;
            TextView vRefundDescription = ViewBindings.findChildViewById(rootView, id);
            if (vRefundDescription == null) {
                break missingId;
            }

            id = R.id.vSchemeState;
            TextView vSchemeState = ViewBindings.findChildViewById(rootView, id);
            if (vSchemeState == null) {
                break missingId;
            }

            id = R.id.vSchemeStateDivider;
            TextView vSchemeStateDivider = ViewBindings.findChildViewById(rootView, id);
            if (vSchemeStateDivider == null) {
                break missingId;
            }

            id = R.id.vSchemeTime;
            TextView vSchemeTime = ViewBindings.findChildViewById(rootView, id);
            if (vSchemeTime == null) {
                break missingId;
            }

            id = R.id.vSchemeTitle;
            TextView vSchemeTitle = ViewBindings.findChildViewById(rootView, id);
            if (vSchemeTitle == null) {
                break missingId;
            }

            id = R.id.vViewCount;
            TextView vViewCount = ViewBindings.findChildViewById(rootView, id);
            if (vViewCount == null) {
                break missingId;
            }

            // The root must itself be a CardView; any other root type throws ClassCastException
            // here even after all twelve children were found.
            return new LayoutSchemeHeaderBinding((CardView) rootView, vArticleResult,
                    vArticleResultLayout, vArticleReward, vBuyReason, vDividerBuyReason,
                    vExpertInfoView, vRefundDescription, vSchemeState, vSchemeStateDivider,
                    vSchemeTime, vSchemeTitle, vViewCount);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a missing title is reported by its vSchemeTitle entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
