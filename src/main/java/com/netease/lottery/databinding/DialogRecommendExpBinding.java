/*
 * Gives typed access to the views of the dialog_recommend_exp layout. It inflates or accepts a
 * tree rooted at a ConstraintLayout and resolves five required children, two LinearLayouts, two
 * TextViews and an HCImageView, into final fields. Lookups run in a fixed order, and the first
 * child not found aborts binding with a NullPointerException naming its resource. Every public
 * entry point ends in bind, so an instance exists only when all children were found.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogRecommendExpBinding implements ViewBinding {

    /**
     * The layout root, returned by getRoot and never exposed as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bg;

    @NonNull
    public final TextView button;

    @NonNull
    public final HCImageView close;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView switchRecExp;

    private DialogRecommendExpBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bg,
                                      @NonNull TextView button, @NonNull HCImageView close,
                                      @NonNull LinearLayout content,
                                      @NonNull TextView switchRecExp) {
        this.rootView = rootView;
        this.bg = bg;
        this.button = button;
        this.close = close;
        this.content = content;
        this.switchRecExp = switchRecExp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecommendExpBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with a null parent and no attachment, so the caller adds the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendExpBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false here keeps the inflated root as the return value while the parent still
        // provides layout params. When attachToParent is true, the parent must be non-null for the
        // addView call below.
        View root = inflater.inflate(R.layout.dialog_recommend_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecommendExpBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.bg;
            LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.close;
            HCImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.bun.miitmdid.R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.switch_rec_exp;
            TextView switchRecExp = ViewBindings.findChildViewById(rootView, id);
            if (switchRecExp == null) {
                break missingId;
            }

            // Each local passed here is non-null, because every failed lookup left the block
            // before this point.
            return new DialogRecommendExpBinding((ConstraintLayout) rootView, bg, button, close,
                    content, switchRecExp);
        }
        // id holds whichever lookup failed. If button is missing, bg has already been found, close
        // and later views are never searched, and the message names the button id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
