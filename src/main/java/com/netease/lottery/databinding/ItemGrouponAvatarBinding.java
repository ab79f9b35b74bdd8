/*
 * Exposes an HCCircleImageView as the root of an item through the ViewBinding getRoot method, with
 * no child views bound.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.widget.theme.HCCircleImageView;

public final class ItemGrouponAvatarBinding implements ViewBinding {

    @NonNull
    private HCCircleImageView rootView;

    @Override
    @NonNull
    public HCCircleImageView getRoot() {
        return this.rootView;
    }
}
