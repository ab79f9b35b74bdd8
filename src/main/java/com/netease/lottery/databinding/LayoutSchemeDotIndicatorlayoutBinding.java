/*
 * Binds the dot-indicator layout, a RelativeLayout root with a LinearLayout and a plain View
 * beneath it. inflate creates the view from its layout resource and passes it to bind, which finds
 * both children by id and throws if either is missing. Callers that already have an inflated view
 * can call bind directly.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class LayoutSchemeDotIndicatorlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 导航点布局
     */
    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final View indicatorMain;

    private LayoutSchemeDotIndicatorlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout indicatorLayout, @NonNull View indicatorMain) {
        this.rootView = rootView;
        this.indicatorLayout = indicatorLayout;
        this.indicatorMain = indicatorMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToParent false so that inflate returns the new root rather
     * than parent, which is the view bind needs; parent still supplies the layout params. Passing
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static LayoutSchemeDotIndicatorlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_scheme_dot_indicatorlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * indicator_layout is checked before indicator_main, so with both missing the error names
     * indicator_layout. A child of the wrong type fails its assignment with ClassCastException.
     */
    @NonNull
    public static LayoutSchemeDotIndicatorlayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indicator_layout;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.indicator_main;
            View indicatorMain = ViewBindings.findChildViewById(rootView, id);
            if (indicatorMain == null) {
                break missingId;
            }

            return new LayoutSchemeDotIndicatorlayoutBinding((RelativeLayout) rootView,
                    indicatorLayout, indicatorMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
