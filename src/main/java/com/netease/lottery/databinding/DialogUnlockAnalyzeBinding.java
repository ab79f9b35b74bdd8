/*
 * Gives typed access to the views of the dialog_unlock_analyze layout: seven required TextViews
 * under a RelativeLayout root. Both inflate overloads produce the view tree and end in bind, which
 * resolves the children in a fixed order and fills final fields. Field names mostly drop the id
 * prefix, so leftName comes from mLeftName and unlockTips from vUnlockTips. The first missing
 * child aborts binding with a NullPointerException that names its resource.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class DialogUnlockAnalyzeBinding implements ViewBinding {

    /**
     * The RelativeLayout root returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView leftName;

    @NonNull
    public final TextView rightName;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    /**
     * Bound from the vUnlockTips id.
     */
    @NonNull
    public final TextView unlockTips;

    private DialogUnlockAnalyzeBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView leftName, @NonNull TextView rightName,
                                       @NonNull TextView score, @NonNull TextView title,
                                       @NonNull TextView negativeButton,
                                       @NonNull TextView positiveButton,
                                       @NonNull TextView unlockTips) {
        this.rootView = rootView;
        this.leftName = leftName;
        this.rightName = rightName;
        this.score = score;
        this.title = title;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.unlockTips = unlockTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnlockAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach is false so that the returned view is the layout root that bind expects.
        // Attaching happens by hand afterward, and requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_unlock_analyze, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnlockAnalyzeBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.mLeftName;
            TextView leftName = ViewBindings.findChildViewById(rootView, id);
            if (leftName == null) {
                break missingId;
            }

            id = R.id.mRightName;
            TextView rightName = ViewBindings.findChildViewById(rootView, id);
            if (rightName == null) {
                break missingId;
            }

            id = R.id.mScore;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vNegative;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.vPositive;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.vUnlockTips;
            TextView unlockTips = ViewBindings.findChildViewById(rootView, id);
            if (unlockTips == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a layout with another root type throws
            // ClassCastException here.
            return new DialogUnlockAnalyzeBinding((RelativeLayout) rootView, leftName, rightName,
                    score, title, negativeButton, positiveButton, unlockTips);
        }
        // id is left at the lookup that failed. If every view up to vPositive is found but
        // vUnlockTips is not, the message names vUnlockTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
