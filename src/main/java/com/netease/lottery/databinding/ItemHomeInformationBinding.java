/*
 * Binds a FrameLayout that holds a NestedScrollNetworkErrorView, a loading ProgressBar and a
 * HomeInformationNestedScrollWebView. bind resolves the three children by ID in that order and
 * returns a binding only when all are present. The public final fields then give callers direct
 * access to each child without further lookups, and getRoot returns the FrameLayout.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.information.web.HomeInformationNestedScrollWebView;
import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;

public final class ItemHomeInformationBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * errorView is looked up under R.id.vInformationError and loadingBar under
     * R.id.vInformationLoading, so here the field names and the layout IDs differ.
     */
    @NonNull
    public final NestedScrollNetworkErrorView errorView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final HomeInformationNestedScrollWebView vInformationWebView;

    private ItemHomeInformationBinding(@NonNull FrameLayout frameLayout, @NonNull NestedScrollNetworkErrorView nestedScrollNetworkErrorView, @NonNull ProgressBar progressBar, @NonNull HomeInformationNestedScrollWebView homeInformationNestedScrollWebView) {
        this.rootView = frameLayout;
        this.errorView = nestedScrollNetworkErrorView;
        this.loadingBar = progressBar;
        this.vInformationWebView = homeInformationNestedScrollWebView;
    }

    @NonNull
    public static ItemHomeInformationBinding bind(@NonNull View view) {
        // id tracks the child being searched. If the error view and the loading bar are found but
        // the web view is not, id is R.id.vInformationWebView when the exception message is built.
        int id = R.id.vInformationError;
        NestedScrollNetworkErrorView nestedScrollNetworkErrorView = (NestedScrollNetworkErrorView) ViewBindings.findChildViewById(view, R.id.vInformationError);
        if (nestedScrollNetworkErrorView != null) {
            id = R.id.vInformationLoading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.vInformationLoading);
            if (progressBar != null) {
                id = R.id.vInformationWebView;
                HomeInformationNestedScrollWebView homeInformationNestedScrollWebView = (HomeInformationNestedScrollWebView) ViewBindings.findChildViewById(view, R.id.vInformationWebView);
                if (homeInformationNestedScrollWebView != null) {
                    // The cast assumes the root passed in is a FrameLayout; any other type throws
                    // ClassCastException here.
                    return new ItemHomeInformationBinding((FrameLayout) view, nestedScrollNetworkErrorView, progressBar, homeInformationNestedScrollWebView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
