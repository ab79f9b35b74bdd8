/*
 * Inflates or binds the layout R.layout.web_overlay, rooted in a ConstraintLayout, and exposes its
 * single FrameLayout child. inflate always creates the view without attaching it, adds it to the
 * parent only on request, and then hands it to bind. bind looks up the one child and throws an
 * exception naming its id when it is absent.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class WebOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.vWebLayout, which must be a FrameLayout or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout webLayout;

    private WebOverlayBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout webLayout) {
        this.rootLayout = rootLayout;
        this.webLayout = webLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * This is the only inflate overload here, so callers always supply the parent and the attach
     * flag. parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static WebOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false uses the parent only for layout params. The explicit addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.web_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single child, the id recorded at a break is always R.id.vWebLayout.
     */
    @NonNull
    public static WebOverlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.vWebLayout;
            FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
            if (webLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The cast runs only after the child has been
            // found.
            return new WebOverlayBinding((ConstraintLayout) rootView, webLayout);
        }
        // Turns the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
