/*
 * Binds the dialog_chat_close layout, whose root is a LinearLayout, to three TextView fields for
 * the confirm, content and title texts. inflate builds the layout unattached and passes it to
 * bind, which resolves the three children in order and throws an exception naming the first id it
 * cannot find.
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

public final class DialogChatCloseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Private; bind is the only caller and passes the views in lookup order: confirm, content,
     * title.
     */
    private DialogChatCloseBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText,
                                   @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the caller gets an unattached root.
     */
    @NonNull
    public static DialogChatCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatCloseBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach so it returns the layout root; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_chat_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatCloseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // This id is read from the com.bun.miitmdid R class, not from this module's R.
            id = com.bun.miitmdid.R.id.content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The title id is read from the androidx.media R class, so two of the three lookups
            // use ids from library R classes.
            id = androidx.media.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogChatCloseBinding((LinearLayout) rootView, confirmText, contentText,
                    titleText);
        }
        // id names the first lookup that returned null, turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
