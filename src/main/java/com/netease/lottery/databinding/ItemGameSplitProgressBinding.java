/*
 * Holds typed references to the five child views of a ConstraintLayout row: a name, a title, a
 * progress bar with its text, and a right-side HCImageView. Callers pass an already inflated row
 * to bind. bind looks up each child by ID in a fixed order and builds the immutable binding only
 * when all five are found. getRoot then hands back that same row.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemGameSplitProgressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final HCImageView rightImage;

    @NonNull
    public final TextView title;

    private ItemGameSplitProgressBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull TextView textView2, @NonNull HCImageView hCImageView, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.name = textView;
        this.progressBar = progressBar;
        this.progressText = textView2;
        this.rightImage = hCImageView;
        this.title = textView3;
    }

    @NonNull
    public static ItemGameSplitProgressBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so a failed lookup makes the thrown
        // message name exactly that child. For example, if vName and vProgressBar exist but
        // vProgressText is missing, id is R.id.vProgressText when the throw is reached.
        int id = R.id.vName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.vName);
        if (textView != null) {
            id = R.id.vProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.vProgressBar);
            if (progressBar != null) {
                id = R.id.vProgressText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.vProgressText);
                if (textView2 != null) {
                    id = R.id.vRight;
                    HCImageView hCImageView = (HCImageView) ViewBindings.findChildViewById(view, R.id.vRight);
                    if (hCImageView != null) {
                        id = R.id.vTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.vTitle);
                        if (textView3 != null) {
                            // The root cast assumes the passed view is itself the
                            // ConstraintLayout. Any other root type fails here with
                            // ClassCastException rather than with the NullPointerException below.
                            return new ItemGameSplitProgressBinding((ConstraintLayout) view, textView, progressBar, textView2, hCImageView, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
