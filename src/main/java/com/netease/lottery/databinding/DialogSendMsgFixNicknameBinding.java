/*
 * Gives typed access to the views of the dialog_send_msg_fix_nickname layout: two text buttons, an
 * HCImageView, an AppCompatEditText and an error TextView under a LinearLayout root. inflate
 * creates the tree and hands it to bind, which resolves the five children in a fixed order and
 * builds one immutable instance. Some fields are named differently from their ids: contentInput
 * comes from mContent and errorText from vErrorText. A missing child ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogSendMsgFixNicknameBinding implements ViewBinding {

    /**
     * The LinearLayout root, the view returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final HCImageView clear;

    @NonNull
    public final TextView confirm;

    /**
     * Bound from the mContent id, not from an id named contentInput.
     */
    @NonNull
    public final AppCompatEditText contentInput;

    /**
     * Bound from the vErrorText id.
     */
    @NonNull
    public final TextView errorText;

    private DialogSendMsgFixNicknameBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView cancel, @NonNull HCImageView clear,
                                            @NonNull TextView confirm,
                                            @NonNull AppCompatEditText contentInput,
                                            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.clear = clear;
        this.confirm = confirm;
        this.contentInput = contentInput;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendMsgFixNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendMsgFixNicknameBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating unattached returns the layout root itself for bind, and a supplied parent
        // still shapes its layout params. attachToParent true then requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.dialog_send_msg_fix_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendMsgFixNicknameBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.clear;
            HCImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.mContent;
            // The lookup is typed, so a view found under mContent must be an AppCompatEditText or
            // the assignment fails with a ClassCastException.
            AppCompatEditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.vErrorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null.
            return new DialogSendMsgFixNicknameBinding((LinearLayout) rootView, cancel, clear,
                    confirm, contentInput, errorText);
        }
        // id is the one lookup that failed. If cancel and clear exist but confirm does not, the
        // message names confirm, and mContent and vErrorText are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
