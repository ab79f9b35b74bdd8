/*
 * View binding for the default add layout, whose root is a DefaultAddView. getRoot returns that
 * typed root, so callers need no cast.
 */
package com.netease.easyfloat.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.easyfloat.widget.DefaultAddView;

public final class DefaultAddLayoutBinding implements ViewBinding {
    @NonNull
    private DefaultAddView rootView;

    @Override
    @NonNull
    public DefaultAddView getRoot() {
        return this.rootView;
    }
}
