/*
 * Binds a LinearLayout-rooted layout that exposes three text views and a back image view. Callers
 * either inflate linkwe_activity through one of two inflate overloads, both of which end in bind,
 * or call bind on an existing view. bind then resolves tvMail, tvTel, tvTime and vBack in that
 * order and throws on the first absent id.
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

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LinkweActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView mail;
    @NonNull
    public final TextView tel;
    @NonNull
    public final TextView time;
    @NonNull
    public final HCImageView back;

    private LinkweActivityBinding(@NonNull LinearLayout rootLayout, @NonNull TextView mail,
            @NonNull TextView tel, @NonNull TextView time, @NonNull HCImageView back) {
        this.rootLayout = rootLayout;
        this.mail = mail;
        this.tel = tel;
        this.time = time;
        this.back = back;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static LinkweActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkweActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view; the next lines do the adding.
        View root = inflater.inflate(R.layout.linkwe_activity, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkweActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvMail;
            TextView mail = ViewBindings.findChildViewById(rootView, id);
            if (mail == null) {
                break missingId;
            }

            id = R.id.tvTel;
            TextView tel = ViewBindings.findChildViewById(rootView, id);
            if (tel == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.vBack;
            HCImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // Field names drop the prefix of their ids: mail comes from tvMail, tel from tvTel,
            // time from tvTime and back from vBack.
            return new LinkweActivityBinding((LinearLayout) rootView, mail, tel, time, back);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
