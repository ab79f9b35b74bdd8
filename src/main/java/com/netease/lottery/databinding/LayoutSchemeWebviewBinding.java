/*
 * Binds a layout whose ConstraintLayout root contains a WebViewContainer. bind looks that single
 * child up by id and either returns a binding holding it or throws a NullPointerException naming
 * the missing id.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;
import com.netease.sdk.view.WebViewContainer;

public final class LayoutSchemeWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebViewContainer vWebView;

    private LayoutSchemeWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebViewContainer vWebView) {
        this.rootView = rootView;
        this.vWebView = vWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only one lookup runs, so a missing-view error can only name vWebView. A root that is not a
     * ConstraintLayout throws ClassCastException at construction.
     */
    @NonNull
    public static LayoutSchemeWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vWebView;
            WebViewContainer vWebView = ViewBindings.findChildViewById(rootView, id);
            if (vWebView == null) {
                break missingId;
            }

            return new LayoutSchemeWebviewBinding((ConstraintLayout) rootView, vWebView);
        }
        // The id comes from the failed lookup and is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
