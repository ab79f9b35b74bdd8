/*
 * Binds the item_personal_info_tips layout, a LinearLayout root with a divider View, an
 * HCImageView icon and a TextView name. inflate creates the layout, optionally adds it to parent,
 * then delegates to bind. bind looks up the three children and throws a NullPointerException
 * naming the first missing id.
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

public final class ItemPersonalInfoTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any view class with id vPersonalInfoTipsDivider satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final HCImageView icon;

    @NonNull
    public final TextView name;

    private ItemPersonalInfoTipsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                                        @NonNull HCImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it. With
     * false, parent may be null.
     */
    @NonNull
    public static ItemPersonalInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the layout's own root
        // rather than parent. That root is what bind needs, and attaching is then done separately
        // by addView.
        View root = inflater.inflate(R.layout.item_personal_info_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the view has already
        // been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout containing all three ids. The order is divider, icon, name,
     * and the first missing one is reported.
     */
    @NonNull
    public static ItemPersonalInfoTipsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.vPersonalInfoTipsDivider;
            // The id variable itself is the lookup key here, so it is always set before the search
            // and names the failed view when a break follows.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vPersonalInfoTipsIcon;
            HCImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.vPersonalInfoTipsName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemPersonalInfoTipsBinding((LinearLayout) rootView, divider, icon, name);
        }
        // Converts the last id tried into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
