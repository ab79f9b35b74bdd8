/*
 * Gives typed access to the views of the dialog_rebuy layout, so callers do not look them up by
 * id. Both inflate overloads build the view tree and pass it to bind. bind resolves six required
 * children under a ConstraintLayout root and stores them, with the root, in one immutable
 * instance. bind can also be used on a tree inflated elsewhere, and it throws as soon as one child
 * is missing.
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

public final class DialogRebuyBinding implements ViewBinding {

    /**
     * The root of the inflated layout, kept private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCImageView bg;

    @NonNull
    public final HCImageView close;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView title;

    @NonNull
    public final View vDiv;

    private DialogRebuyBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView bg,
                               @NonNull HCImageView close, @NonNull TextView content,
                               @NonNull TextView note, @NonNull TextView title,
                               @NonNull View vDiv) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.content = content;
        this.note = note;
        this.title = title;
        this.vDiv = vDiv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRebuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRebuyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root, which
        // bind needs, while a given parent still supplies layout params; attaching is then done by
        // hand. A true attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_rebuy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRebuyBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.bg;
            HCImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.close;
            HCImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = com.bun.miitmdid.R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vDiv;
            View vDiv = ViewBindings.findChildViewById(rootView, id);
            if (vDiv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogRebuyBinding((ConstraintLayout) rootView, bg, close, content, note,
                    title, vDiv);
        }
        // Reached only through a break, with id still holding the child that failed. For example,
        // if bg and close are found but content is not, id is the content id and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
