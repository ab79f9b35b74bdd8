/*
 * Gives typed access to the views of the dialog_red_pocket_send_agreement layout, whose root is a
 * LinearLayout holding three required children. inflate builds the tree and delegates to bind,
 * which looks up title, vClose and vContent in that order and throws on the first absent one. The
 * bare R in this file is the imported class, so app layout and id names are written with the full
 * app package.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRedPocketSendAgreementBinding implements ViewBinding {

    /**
     * The LinearLayout root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View vClose;

    @NonNull
    public final TextView vContent;

    private DialogRedPocketSendAgreementBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView title, @NonNull View vClose,
                                                @NonNull TextView vContent) {
        this.rootView = rootView;
        this.title = title;
        this.vClose = vClose;
        this.vContent = vContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedPocketSendAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedPocketSendAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root itself. Attaching happens
        // after, and only when asked, which requires a non-null parent.
        View root = inflater.inflate(com.netease.lotterynews.R.layout.dialog_red_pocket_send_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedPocketSendAgreementBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vClose;
            View vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            id = com.netease.lotterynews.R.id.vContent;
            TextView vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogRedPocketSendAgreementBinding((LinearLayout) rootView, title, vClose,
                    vContent);
        }
        // id still holds the failed lookup. If vClose is missing, the message names vClose, and
        // vContent is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
