/*
 * Binds the lottery_dialog layout, rooted at a ConstraintLayout, and exposes three LinearLayouts
 * and two HCImageViews. inflate builds the view tree and hands its root to bind. bind looks up
 * ll_btn, llLater, llNow, vBG and vClose in that order and throws on the first absent id. The
 * resulting object keeps the references in final fields.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LotteryDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Field names differ from their ids: buttons comes from ll_btn and background from vBG, so
     * searching the layout by field name will not find them.
     */
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final LinearLayout later;
    @NonNull
    public final LinearLayout now;
    @NonNull
    public final HCImageView background;
    @NonNull
    public final HCImageView close;

    private LotteryDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout buttons,
            @NonNull LinearLayout later, @NonNull LinearLayout now, @NonNull HCImageView background,
            @NonNull HCImageView close) {
        this.rootLayout = rootLayout;
        this.buttons = buttons;
        this.later = later;
        this.now = now;
        this.background = background;
        this.close = close;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with parent for layout params but never attaches during inflation. A true
     * attachToParent adds the root through addView, which needs a non-null parent.
     */
    @NonNull
    public static LotteryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottery_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_btn;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.llLater;
            LinearLayout later = ViewBindings.findChildViewById(rootView, id);
            if (later == null) {
                break missingId;
            }

            id = R.id.llNow;
            LinearLayout now = ViewBindings.findChildViewById(rootView, id);
            if (now == null) {
                break missingId;
            }

            id = R.id.vBG;
            HCImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.vClose;
            HCImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // later, now and buttons are all LinearLayouts, so argument order is the only thing
            // tying each one to its id.
            return new LotteryDialogBinding((ConstraintLayout) rootView, buttons, later, now,
                    background, close);
        }
        // id still carries the id of the lookup that broke out, for example R.id.vBG if the
        // background is absent, and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
