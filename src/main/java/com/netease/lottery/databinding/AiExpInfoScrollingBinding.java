/*
 * Wraps one inflated layout whose root is a ConstraintLayout and gives typed, final references to
 * 50 of its descendant views. The static bind method looks up each required view by its R.id in a
 * fixed order and calls the private constructor only when every lookup has found a view. The first
 * lookup that returns null ends the search and becomes a NullPointerException naming that resource
 * id. After construction nothing changes: every field is final, and getRoot returns the same root
 * view that was passed to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.lottery.expert.ai_exp_info.AiLineChartView;
import com.netease.lottery.widget.FlowLayout;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

import org.libpag.PAGView;

/**
 * Implements ViewBinding so code that handles bindings in general can reach the root through
 * getRoot. The public view fields are read directly by callers. Instances come only from bind,
 * since the constructor is private.
 */
public final class AiExpInfoScrollingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
     * casts the incoming root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.isAgree. This is one of the few fields whose name matches its id exactly,
     * so search by the id string rather than the field name when tracing a view to the layout.
     */
    @NonNull
    public final CheckBox isAgree;

    /**
     * Comes from R.id.isAgreeClause, not from an id shaped like the field name.
     */
    @NonNull
    public final TextView agreeClauseText;

    /**
     * Comes from R.id.rvGoodList. bind only looks it up and assigns no adapter or layout manager,
     * so the owner of this binding must set those up before the list shows anything.
     */
    @NonNull
    public final RecyclerView goodListView;

    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final HCImageView aiCardTopBgImage;

    @NonNull
    public final HCImageView aiServiceIconImage;

    @NonNull
    public final LinearLayout aiServiceLayout;

    @NonNull
    public final TextView aiTipsText;

    @NonNull
    public final HCCircleImageView avatarImage;

    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final PAGView avatarPag;

    /**
     * Comes from R.id.vBtnBg. It is an HCImageView, not a button, despite what the field name
     * suggests.
     */
    @NonNull
    public final HCImageView buttonBgImage;

    @NonNull
    public final ConstraintLayout buyLayout;

    @NonNull
    public final TextView buyButton;

    @NonNull
    public final AiLineChartView chartView;

    @NonNull
    public final PAGView chartPag;

    @NonNull
    public final TextView currentCountsText;

    @NonNull
    public final TextView currentPriceText;

    @NonNull
    public final LinearLayout customLayout;

    @NonNull
    public final HCImageView customEnterImage;

    /**
     * Comes from R.id.vDiv. It is typed as an HCImageView, so the divider in the layout must be
     * that class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final HCImageView dividerImage;

    @NonNull
    public final TextView expNameText;

    @NonNull
    public final QMUIPriorityLinearLayout expNameLayout;

    @NonNull
    public final TextView expStatusText;

    /**
     * Despite the word in its name, this holds a LottieAnimationView found under
     * R.id.vExpStatusGif. Drive it through the Lottie API, not through GIF decoding.
     */
    @NonNull
    public final LottieAnimationView expStatusGif;

    @NonNull
    public final LinearLayout expStatusLayout;

    /**
     * A ConstraintLayout Barrier is a helper view and still has to exist under
     * R.id.vExpertBarrier. Removing it from the layout makes bind throw, even though nothing may
     * ever read this field.
     */
    @NonNull
    public final Barrier expertBarrier;

    /**
     * Comes from R.id.vExpertLabel and is typed as the app's FlowLayout, so label views added to
     * it are arranged by that class.
     */
    @NonNull
    public final FlowLayout expertLabelLayout;

    @NonNull
    public final TextView expertLabelTitle;

    @NonNull
    public final TextView followText;

    @NonNull
    public final TextView freeCountsText;

    @NonNull
    public final LinearLayout freeTrailLayout;

    @NonNull
    public final LinearLayout goodLayout;

    @NonNull
    public final LinearLayout goodLeagueLayout;

    @NonNull
    public final TextView goodLeagueTitle;

    @NonNull
    public final ConstraintLayout headContentLayout;

    @NonNull
    public final TextView lessCountsText;

    @NonNull
    public final TextView oddsText;

    /**
     * A rating bar is stored here under a name that calls it a progress bar. Its value is set
     * through the RatingBar API, for example setRating.
     */
    @NonNull
    public final AppCompatRatingBar oddsProgressBar;

    @NonNull
    public final TextView oddsTitle;

    /**
     * Comes from R.id.vPAGViewBG. It is the third PAGView in this binding, next to avatarPag and
     * chartPag. Each one has its own id, so they can be told apart only by field.
     */
    @NonNull
    public final PAGView backgroundPag;

    @NonNull
    public final LinearLayout recentThreadWinLayout;

    @NonNull
    public final HorizontalScrollView recentThreadWinLayoutScroll;

    /**
     * Comes from R.id.vRecentThreadWinLayoutTitle. The "Layout" part of the id is dropped in the
     * field name, so a search by field name will not find the id.
     */
    @NonNull
    public final TextView recentThreadWinTitle;

    /**
     * Typed as plain View. Any view class that carries R.id.vRecentThreadWinLine satisfies the
     * lookup, and callers get only View methods unless they cast.
     */
    @NonNull
    public final View recentThreadWinLine;

    @NonNull
    public final TextView shotText;

    @NonNull
    public final ConstraintLayout shotLayout;

    @NonNull
    public final TextView shotNameText;

    @NonNull
    public final TextView shotSymbolText;

    @NonNull
    public final TitleToolBar titleBar;

    /**
     * Only bind calls this, after all 50 lookups have succeeded, so no argument is ever null. Many
     * parameters share a type; for example, more than twenty are TextView. Arguments passed in the
     * wrong order would still compile and would silently wire the wrong views, so the order here
     * must stay in step with the call in bind.
     */
    private AiExpInfoScrollingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox isAgree,
            @NonNull TextView agreeClauseText,
            @NonNull RecyclerView goodListView,
            @NonNull LinearLayout agreementLayout,
            @NonNull HCImageView aiCardTopBgImage,
            @NonNull HCImageView aiServiceIconImage,
            @NonNull LinearLayout aiServiceLayout,
            @NonNull TextView aiTipsText,
            @NonNull HCCircleImageView avatarImage,
            @NonNull FrameLayout avatarLayout,
            @NonNull PAGView avatarPag,
            @NonNull HCImageView buttonBgImage,
            @NonNull ConstraintLayout buyLayout,
            @NonNull TextView buyButton,
            @NonNull AiLineChartView chartView,
            @NonNull PAGView chartPag,
            @NonNull TextView currentCountsText,
            @NonNull TextView currentPriceText,
            @NonNull LinearLayout customLayout,
            @NonNull HCImageView customEnterImage,
            @NonNull HCImageView dividerImage,
            @NonNull TextView expNameText,
            @NonNull QMUIPriorityLinearLayout expNameLayout,
            @NonNull TextView expStatusText,
            @NonNull LottieAnimationView expStatusGif,
            @NonNull LinearLayout expStatusLayout,
            @NonNull Barrier expertBarrier,
            @NonNull FlowLayout expertLabelLayout,
            @NonNull TextView expertLabelTitle,
            @NonNull TextView followText,
            @NonNull TextView freeCountsText,
            @NonNull LinearLayout freeTrailLayout,
            @NonNull LinearLayout goodLayout,
            @NonNull LinearLayout goodLeagueLayout,
            @NonNull TextView goodLeagueTitle,
            @NonNull ConstraintLayout headContentLayout,
            @NonNull TextView lessCountsText,
            @NonNull TextView oddsText,
            @NonNull AppCompatRatingBar oddsProgressBar,
            @NonNull TextView oddsTitle,
            @NonNull PAGView backgroundPag,
            @NonNull LinearLayout recentThreadWinLayout,
            @NonNull HorizontalScrollView recentThreadWinLayoutScroll,
            @NonNull TextView recentThreadWinTitle,
            @NonNull View recentThreadWinLine,
            @NonNull TextView shotText,
            @NonNull ConstraintLayout shotLayout,
            @NonNull TextView shotNameText,
            @NonNull TextView shotSymbolText,
            @NonNull TitleToolBar titleBar) {
        // Each argument goes to the field of the same name. No listeners or other state are set up
        // here; that is left to whoever holds the binding.
        this.rootView = rootView;
        this.isAgree = isAgree;
        this.agreeClauseText = agreeClauseText;
        this.goodListView = goodListView;
        this.agreementLayout = agreementLayout;
        this.aiCardTopBgImage = aiCardTopBgImage;
        this.aiServiceIconImage = aiServiceIconImage;
        this.aiServiceLayout = aiServiceLayout;
        this.aiTipsText = aiTipsText;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.avatarPag = avatarPag;
        this.buttonBgImage = buttonBgImage;
        this.buyLayout = buyLayout;
        this.buyButton = buyButton;
        this.chartView = chartView;
        this.chartPag = chartPag;
        this.currentCountsText = currentCountsText;
        this.currentPriceText = currentPriceText;
        this.customLayout = customLayout;
        this.customEnterImage = customEnterImage;
        this.dividerImage = dividerImage;
        this.expNameText = expNameText;
        this.expNameLayout = expNameLayout;
        this.expStatusText = expStatusText;
        this.expStatusGif = expStatusGif;
        this.expStatusLayout = expStatusLayout;
        this.expertBarrier = expertBarrier;
        this.expertLabelLayout = expertLabelLayout;
        this.expertLabelTitle = expertLabelTitle;
        this.followText = followText;
        this.freeCountsText = freeCountsText;
        this.freeTrailLayout = freeTrailLayout;
        this.goodLayout = goodLayout;
        this.goodLeagueLayout = goodLeagueLayout;
        this.goodLeagueTitle = goodLeagueTitle;
        this.headContentLayout = headContentLayout;
        this.lessCountsText = lessCountsText;
        this.oddsText = oddsText;
        this.oddsProgressBar = oddsProgressBar;
        this.oddsTitle = oddsTitle;
        this.backgroundPag = backgroundPag;
        this.recentThreadWinLayout = recentThreadWinLayout;
        this.recentThreadWinLayoutScroll = recentThreadWinLayoutScroll;
        this.recentThreadWinTitle = recentThreadWinTitle;
        this.recentThreadWinLine = recentThreadWinLine;
        this.shotText = shotText;
        this.shotLayout = shotLayout;
        this.shotNameText = shotNameText;
        this.shotSymbolText = shotSymbolText;
        this.titleBar = titleBar;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout. Callers can therefore use
     * constraint-layout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a root that has already been inflated, plus every required child under it. The root
     * must itself be a ConstraintLayout: a different root class passes all 50 lookups and then
     * fails with a ClassCastException at the constructor call. The lookups only read the view tree
     * and change nothing in it.
     */
    @NonNull
    public static AiExpInfoScrollingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed. The message built after the block needs that id.
        int id;
        // Each lookup sets id first, then breaks out of this block if the view was not found. The
        // block's normal end is a return, so control reaches the code after it only through a
        // break. Example: if R.id.vChart is missing, the 14 lookups before it succeed, id is left
        // at R.id.vChart, none of the later lookups run, and the exception names vChart.
        missingId: {
            id = R.id.isAgree;
            // The result type is inferred from the variable. A view that exists under this id but
            // is of an incompatible class therefore throws a ClassCastException here. Only a null
            // result leads to the break.
            CheckBox isAgree = ViewBindings.findChildViewById(rootView, id);
            if (isAgree == null) {
                break missingId;
            }

            // The lookups follow the order of the constructor's parameters, so the first missing
            // view in that order is the one that gets reported. Any later missing views stay
            // unreported until the earlier one is fixed.
            id = R.id.isAgreeClause;
            TextView agreeClauseText = ViewBindings.findChildViewById(rootView, id);
            if (agreeClauseText == null) {
                break missingId;
            }

            id = R.id.rvGoodList;
            RecyclerView goodListView = ViewBindings.findChildViewById(rootView, id);
            if (goodListView == null) {
                break missingId;
            }

            id = R.id.vAgreement;
            LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.vAiCardTopBg;
            HCImageView aiCardTopBgImage = ViewBindings.findChildViewById(rootView, id);
            if (aiCardTopBgImage == null) {
                break missingId;
            }

            id = R.id.vAiServiceIcon;
            HCImageView aiServiceIconImage = ViewBindings.findChildViewById(rootView, id);
            if (aiServiceIconImage == null) {
                break missingId;
            }

            id = R.id.vAiServiceLayout;
            LinearLayout aiServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (aiServiceLayout == null) {
                break missingId;
            }

            id = R.id.vAiTips;
            TextView aiTipsText = ViewBindings.findChildViewById(rootView, id);
            if (aiTipsText == null) {
                break missingId;
            }

            id = R.id.vAvatar;
            HCCircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.vAvatarLayout;
            FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.vAvatarPAG;
            PAGView avatarPag = ViewBindings.findChildViewById(rootView, id);
            if (avatarPag == null) {
                break missingId;
            }

            id = R.id.vBtnBg;
            HCImageView buttonBgImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonBgImage == null) {
                break missingId;
            }

            id = R.id.vBuy;
            ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.vBuyBtn;
            TextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.vChart;
            // The app's own chart view must be inflated under R.id.vChart as an AiLineChartView or
            // a subclass of it. A plain View with that id would fail the assignment.
            AiLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.vChartPAG;
            PAGView chartPag = ViewBindings.findChildViewById(rootView, id);
            if (chartPag == null) {
                break missingId;
            }

            id = R.id.vCurrentCounts;
            TextView currentCountsText = ViewBindings.findChildViewById(rootView, id);
            if (currentCountsText == null) {
                break missingId;
            }

            id = R.id.vCurrentPrice;
            TextView currentPriceText = ViewBindings.findChildViewById(rootView, id);
            if (currentPriceText == null) {
                break missingId;
            }

            id = R.id.vCustom;
            LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) {
                break missingId;
            }

            id = R.id.vCustomEnter;
            HCImageView customEnterImage = ViewBindings.findChildViewById(rootView, id);
            if (customEnterImage == null) {
                break missingId;
            }

            id = R.id.vDiv;
            HCImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
            if (dividerImage == null) {
                break missingId;
            }

            id = R.id.vExpName;
            TextView expNameText = ViewBindings.findChildViewById(rootView, id);
            if (expNameText == null) {
                break missingId;
            }

            id = R.id.vExpNameLayout;
            QMUIPriorityLinearLayout expNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (expNameLayout == null) {
                break missingId;
            }

            id = R.id.vExpStatus;
            TextView expStatusText = ViewBindings.findChildViewById(rootView, id);
            if (expStatusText == null) {
                break missingId;
            }

            id = R.id.vExpStatusGif;
            LottieAnimationView expStatusGif = ViewBindings.findChildViewById(rootView, id);
            if (expStatusGif == null) {
                break missingId;
            }

            id = R.id.vExpStatusLayout;
            LinearLayout expStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (expStatusLayout == null) {
                break missingId;
            }

            id = R.id.vExpertBarrier;
            // The Barrier is looked up and checked for null like the real views. A layout without
            // it cannot be bound.
            Barrier expertBarrier = ViewBindings.findChildViewById(rootView, id);
            if (expertBarrier == null) {
                break missingId;
            }

            id = R.id.vExpertLabel;
            FlowLayout expertLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (expertLabelLayout == null) {
                break missingId;
            }

            id = R.id.vExpertLabelTitle;
            TextView expertLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (expertLabelTitle == null) {
                break missingId;
            }

            id = R.id.vFollow;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.vFreeCounts;
            TextView freeCountsText = ViewBindings.findChildViewById(rootView, id);
            if (freeCountsText == null) {
                break missingId;
            }

            id = R.id.vFreeTrail;
            LinearLayout freeTrailLayout = ViewBindings.findChildViewById(rootView, id);
            if (freeTrailLayout == null) {
                break missingId;
            }

            id = R.id.vGoodLayout;
            LinearLayout goodLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodLayout == null) {
                break missingId;
            }

            id = R.id.vGoodLeagueLayout;
            LinearLayout goodLeagueLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodLeagueLayout == null) {
                break missingId;
            }

            id = R.id.vGoodLeagueTitle;
            TextView goodLeagueTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodLeagueTitle == null) {
                break missingId;
            }

            id = R.id.vHeadContentLayout;
            ConstraintLayout headContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (headContentLayout == null) {
                break missingId;
            }

            id = R.id.vLessCounts;
            TextView lessCountsText = ViewBindings.findChildViewById(rootView, id);
            if (lessCountsText == null) {
                break missingId;
            }

            id = R.id.vOdds;
            TextView oddsText = ViewBindings.findChildViewById(rootView, id);
            if (oddsText == null) {
                break missingId;
            }

            id = R.id.vOddsProgress;
            // The type here has to agree with the oddsProgressBar field. If the layout view is
            // changed to another progress widget, this line, the field and the constructor
            // parameter must all change together.
            AppCompatRatingBar oddsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (oddsProgressBar == null) {
                break missingId;
            }

            id = R.id.vOddsTitle;
            TextView oddsTitle = ViewBindings.findChildViewById(rootView, id);
            if (oddsTitle == null) {
                break missingId;
            }

            id = R.id.vPAGViewBG;
            PAGView backgroundPag = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPag == null) {
                break missingId;
            }

            id = R.id.vRecentThreadWinLayout;
            LinearLayout recentThreadWinLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentThreadWinLayout == null) {
                break missingId;
            }

            id = R.id.vRecentThreadWinLayoutScroll;
            HorizontalScrollView recentThreadWinLayoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (recentThreadWinLayoutScroll == null) {
                break missingId;
            }

            id = R.id.vRecentThreadWinLayoutTitle;
            TextView recentThreadWinTitle = ViewBindings.findChildViewById(rootView, id);
            if (recentThreadWinTitle == null) {
                break missingId;
            }

            id = R.id.vRecentThreadWinLine;
            // Typed as View, so this lookup can fail only by returning null, never by a failed
            // cast.
            View recentThreadWinLine = ViewBindings.findChildViewById(rootView, id);
            if (recentThreadWinLine == null) {
                break missingId;
            }

            id = R.id.vShot;
            TextView shotText = ViewBindings.findChildViewById(rootView, id);
            if (shotText == null) {
                break missingId;
            }

            id = R.id.vShotLayout;
            ConstraintLayout shotLayout = ViewBindings.findChildViewById(rootView, id);
            if (shotLayout == null) {
                break missingId;
            }

            id = R.id.vShotName;
            TextView shotNameText = ViewBindings.findChildViewById(rootView, id);
            if (shotNameText == null) {
                break missingId;
            }

            id = R.id.vShotSymbol;
            TextView shotSymbolText = ViewBindings.findChildViewById(rootView, id);
            if (shotSymbolText == null) {
                break missingId;
            }

            id = R.id.vTitleBar;
            // This is the last lookup. Reaching the return below means all 50 ids resolved to
            // views of the expected classes.
            TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast of rootView is the only check that the root is a ConstraintLayout. It runs
            // after the child lookups, so a wrong root class is reported only when every child is
            // present. The argument order must match the constructor's parameter list exactly.
            return new AiExpInfoScrollingBinding((ConstraintLayout) rootView, isAgree, agreeClauseText,
                    goodListView, agreementLayout, aiCardTopBgImage, aiServiceIconImage,
                    aiServiceLayout, aiTipsText, avatarImage, avatarLayout,
                    avatarPag, buttonBgImage, buyLayout, buyButton,
                    chartView, chartPag, currentCountsText, currentPriceText,
                    customLayout, customEnterImage, dividerImage, expNameText,
                    expNameLayout, expStatusText, expStatusGif, expStatusLayout,
                    expertBarrier, expertLabelLayout, expertLabelTitle, followText,
                    freeCountsText, freeTrailLayout, goodLayout, goodLeagueLayout,
                    goodLeagueTitle, headContentLayout, lessCountsText, oddsText,
                    oddsProgressBar, oddsTitle, backgroundPag, recentThreadWinLayout,
                    recentThreadWinLayoutScroll, recentThreadWinTitle, recentThreadWinLine, shotText, shotLayout,
                    shotNameText, shotSymbolText, titleBar);
        }
        // Reached only through a break, with id set to the failed lookup's id. getResourceName
        // turns the numeric id into its package:type/entry name, which makes the message readable.
        // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a checked exception.
        // Callers of bind therefore get no compile-time prompt to handle a layout that lacks a
        // required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
