/*
 * Binds the top_five_leagues_one_yuan_dialog layout: a ConstraintLayout root holding guidelines,
 * background and close images, a button with a label, an agreement row with an icon, a time
 * display, a web background frame and a nested content ConstraintLayout. inflate always goes
 * through bind, which finds sixteen child views in a fixed order and throws if any is absent. Only
 * the three-argument inflate exists, so callers always choose the parent and whether to attach.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class TopFiveLeaguesOneYuanDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are views in the hierarchy, so the layout must give them these IDs or bind fails
     * as it would for any other missing child.
     */
    @NonNull
    public final Guideline vAgreeEndGuideline;

    @NonNull
    public final Guideline vAgreeStartGuideline;

    @NonNull
    public final HCImageView vBG;

    /**
     * vBackgroundClick is typed as a plain View, so any view type with this ID is accepted.
     */
    @NonNull
    public final View vBackgroundClick;

    @NonNull
    public final FrameLayout vBackgroundWeb;

    @NonNull
    public final HCImageView vBtn;

    @NonNull
    public final Guideline vBtnBottomGuideline;

    @NonNull
    public final TextView vBtnText;

    @NonNull
    public final HCImageView vClose;

    /**
     * vContent is found among the root's descendants, so it is a separate ConstraintLayout nested
     * inside rootView, and both are exposed.
     */
    @NonNull
    public final ConstraintLayout vContent;

    @NonNull
    public final TextView vIsAgree;

    @NonNull
    public final HCImageView vIsAgreeIcon;

    @NonNull
    public final LinearLayout vIsAgreeLayout;

    @NonNull
    public final TextView vTime;

    @NonNull
    public final HCImageView vTimeBg;

    @NonNull
    public final FrameLayout vTimeLayout;

    /**
     * The constructor is private and only bind calls it, and bind does so after all sixteen null
     * checks pass, so every field is non-null once the binding exists.
     */
    private TopFiveLeaguesOneYuanDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline vAgreeEndGuideline, @NonNull Guideline vAgreeStartGuideline, @NonNull HCImageView vBG,
            @NonNull View vBackgroundClick, @NonNull FrameLayout vBackgroundWeb, @NonNull HCImageView vBtn,
            @NonNull Guideline vBtnBottomGuideline, @NonNull TextView vBtnText, @NonNull HCImageView vClose,
            @NonNull ConstraintLayout vContent, @NonNull TextView vIsAgree, @NonNull HCImageView vIsAgreeIcon,
            @NonNull LinearLayout vIsAgreeLayout, @NonNull TextView vTime, @NonNull HCImageView vTimeBg,
            @NonNull FrameLayout vTimeLayout) {
        this.rootView = rootView;
        this.vAgreeEndGuideline = vAgreeEndGuideline;
        this.vAgreeStartGuideline = vAgreeStartGuideline;
        this.vBG = vBG;
        this.vBackgroundClick = vBackgroundClick;
        this.vBackgroundWeb = vBackgroundWeb;
        this.vBtn = vBtn;
        this.vBtnBottomGuideline = vBtnBottomGuideline;
        this.vBtnText = vBtnText;
        this.vClose = vClose;
        this.vContent = vContent;
        this.vIsAgree = vIsAgree;
        this.vIsAgreeIcon = vIsAgreeIcon;
        this.vIsAgreeLayout = vIsAgreeLayout;
        this.vTime = vTime;
        this.vTimeBg = vTimeBg;
        this.vTimeLayout = vTimeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopFiveLeaguesOneYuanDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, while the parent, if given,
        // supplies its layout params. The manual addView then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.top_five_leagues_one_yuan_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopFiveLeaguesOneYuanDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and id is overwritten before each one. If the first
        // fifteen are found and vTimeLayout is not, id is R.id.vTimeLayout at the break. If vBG is
        // missing, the thirteen lookups after it never run and id is R.id.vBG.
        missingId: {
            id = R.id.vAgreeEndGuideline;
            Guideline vAgreeEndGuideline = ViewBindings.findChildViewById(rootView, id);
            if (vAgreeEndGuideline == null) {
                break missingId;
            }

            id = R.id.vAgreeStartGuideline;
            Guideline vAgreeStartGuideline = ViewBindings.findChildViewById(rootView, id);
            if (vAgreeStartGuideline == null) {
                break missingId;
            }

            id = R.id.vBG;
            HCImageView vBG = ViewBindings.findChildViewById(rootView, id);
            if (vBG == null) {
                break missingId;
            }

            id = R.id.vBackgroundClick;
            View vBackgroundClick = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundClick == null) {
                break missingId;
            }

            id = R.id.vBackgroundWeb;
            FrameLayout vBackgroundWeb = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundWeb == null) {
                break missingId;
            }

            id = R.id.vBtn;
            HCImageView vBtn = ViewBindings.findChildViewById(rootView, id);
            if (vBtn == null) {
                break missingId;
            }

            id = R.id.vBtnBottomGuideline;
            Guideline vBtnBottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (vBtnBottomGuideline == null) {
                break missingId;
            }

            id = R.id.vBtnText;
            TextView vBtnText = ViewBindings.findChildViewById(rootView, id);
            if (vBtnText == null) {
                break missingId;
            }

            id = R.id.vClose;
            HCImageView vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            id = R.id.vContent;
            ConstraintLayout vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }

            id = R.id.vIsAgree;
            TextView vIsAgree = ViewBindings.findChildViewById(rootView, id);
            if (vIsAgree == null) {
                break missingId;
            }

            id = R.id.vIsAgreeIcon;
            HCImageView vIsAgreeIcon = ViewBindings.findChildViewById(rootView, id);
            if (vIsAgreeIcon == null) {
                break missingId;
            }

            id = R.id.vIsAgreeLayout;
            LinearLayout vIsAgreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vIsAgreeLayout == null) {
                break missingId;
            }

            id = R.id.vTime;
            TextView vTime = ViewBindings.findChildViewById(rootView, id);
            if (vTime == null) {
                break missingId;
            }

            id = R.id.vTimeBg;
            HCImageView vTimeBg = ViewBindings.findChildViewById(rootView, id);
            if (vTimeBg == null) {
                break missingId;
            }

            id = R.id.vTimeLayout;
            FrameLayout vTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vTimeLayout == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several parameters
            // share a type (three Guidelines, five HCImageViews, three TextViews, two
            // FrameLayouts), so swapping two of them would still compile but bind the wrong views.
            // The root is cast to ConstraintLayout here.
            return new TopFiveLeaguesOneYuanDialogBinding((ConstraintLayout) rootView, vAgreeEndGuideline,
                    vAgreeStartGuideline, vBG, vBackgroundClick, vBackgroundWeb, vBtn, vBtnBottomGuideline, vBtnText,
                    vClose, vContent, vIsAgree, vIsAgreeIcon, vIsAgreeLayout, vTime, vTimeBg, vTimeLayout);
        }
        // The failing ID is turned into its resource name so the thrown NullPointerException says
        // which view the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
