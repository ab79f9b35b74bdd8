/*
 * Binds the dialog_celebrity layout to three final fields: a background image, a time text and a
 * close image. inflate builds the layout without attaching it, optionally adds it to parent, then
 * hands it to bind; bind finds the three children by id in order and throws naming the first id
 * that is absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogCelebrityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView celebrityBgImage;

    @NonNull
    public final TextView celebrityTimeText;

    @NonNull
    public final HCImageView closeImage;

    /**
     * Private so that instances are created only by bind, after all three views have been found.
     */
    private DialogCelebrityBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull HCImageView celebrityBgImage,
                                   @NonNull TextView celebrityTimeText,
                                   @NonNull HCImageView closeImage) {
        this.rootView = rootView;
        this.celebrityBgImage = celebrityBgImage;
        this.celebrityTimeText = celebrityTimeText;
        this.closeImage = closeImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent shortcut: delegates with null and false, so the root is returned unattached.
     */
    @NonNull
    public static DialogCelebrityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCelebrityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater return the layout root itself; attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_celebrity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCelebrityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error path can name the one that failed.
        int id;
        missingId:
        {
            // The field name celebrityBgImage differs from the id celebrity_bg, as does
            // celebrityTimeText from celebrity_time.
            id = R.id.celebrity_bg;
            HCImageView celebrityBgImage = ViewBindings.findChildViewById(rootView, id);
            if (celebrityBgImage == null) {
                break missingId;
            }

            id = R.id.celebrity_time;
            TextView celebrityTimeText = ViewBindings.findChildViewById(rootView, id);
            if (celebrityTimeText == null) {
                break missingId;
            }

            id = R.id.close;
            HCImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // All three lookups succeeded; the cast assumes the layout root is a ConstraintLayout
            // and throws ClassCastException otherwise.
            return new DialogCelebrityBinding((ConstraintLayout) rootView, celebrityBgImage, celebrityTimeText,
                    closeImage);
        }
        // Only the first missing id is reported: if celebrity_bg is absent, the later lookups
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
