/*
 * Gives typed access to the views of the dialog_surprise_match layout: eight required TextViews
 * under a LinearLayout root. inflate builds the tree and calls bind, which resolves the TextViews
 * in a fixed order and packs them into final fields. Most fields drop the prefix of their ids:
 * guestName comes from mGuestName, and negativeButton and positiveButton come from vNegative and
 * vPositive. The first child not found stops binding and is reported by resource name in a
 * NullPointerException.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class DialogSurpriseMatchBinding implements ViewBinding {

    /**
     * The LinearLayout root, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView guestName;

    @NonNull
    public final TextView guestScore;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView title;

    /**
     * Bound from the vNegative id.
     */
    @NonNull
    public final TextView negativeButton;

    /**
     * Bound from the vPositive id.
     */
    @NonNull
    public final TextView positiveButton;

    private DialogSurpriseMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView guestName,
                                       @NonNull TextView guestScore, @NonNull TextView homeName,
                                       @NonNull TextView homeScore, @NonNull TextView score,
                                       @NonNull TextView title, @NonNull TextView negativeButton,
                                       @NonNull TextView positiveButton) {
        this.rootView = rootView;
        this.guestName = guestName;
        this.guestScore = guestScore;
        this.homeName = homeName;
        this.homeScore = homeScore;
        this.score = score;
        this.title = title;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSurpriseMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSurpriseMatchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attach set to false returns the layout root, which bind needs, rather
        // than the parent. Attaching afterward requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_surprise_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSurpriseMatchBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // Lookup order decides which id is reported. If both mHomeScore and vPositive are missing,
        // only mHomeScore appears in the message, because the break happens there.
        missingId: {
            id = R.id.mGuestName;
            TextView guestName = ViewBindings.findChildViewById(rootView, id);
            if (guestName == null) {
                break missingId;
            }

            id = R.id.mGuestScore;
            TextView guestScore = ViewBindings.findChildViewById(rootView, id);
            if (guestScore == null) {
                break missingId;
            }

            id = R.id.mHomeName;
            TextView homeName = ViewBindings.findChildViewById(rootView, id);
            if (homeName == null) {
                break missingId;
            }

            id = R.id.mHomeScore;
            TextView homeScore = ViewBindings.findChildViewById(rootView, id);
            if (homeScore == null) {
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

            // All eight locals are non-null here, because each null result broke out of the block
            // earlier.
            return new DialogSurpriseMatchBinding((LinearLayout) rootView, guestName, guestScore,
                    homeName, homeScore, score, title, negativeButton, positiveButton);
        }
        // Turns the numeric id of the failed lookup into its package-qualified resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
