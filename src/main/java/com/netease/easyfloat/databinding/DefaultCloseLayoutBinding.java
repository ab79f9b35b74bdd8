/*
 * View binding for the default close layout, whose root is a DefaultCloseView. getRoot returns
 * that typed root, so callers need no cast.
 */
package com.netease.easyfloat.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.easyfloat.widget.DefaultCloseView;

public final class DefaultCloseLayoutBinding implements ViewBinding {
    @NonNull
    private DefaultCloseView rootView;

    @Override
    @NonNull
    public DefaultCloseView getRoot() {
        return this.rootView;
    }
}
