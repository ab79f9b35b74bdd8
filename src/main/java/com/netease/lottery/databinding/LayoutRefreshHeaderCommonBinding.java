/*
 * Binds an inflated refresh header whose ConstraintLayout root holds a LottieAnimationView and a
 * TextView. Callers hand an existing root to bind, which looks each child up by id in a fixed
 * order. The first child not found ends the search and is reported in a NullPointerException. When
 * both are found, the private constructor stores the three views in final fields, so a built
 * binding has no null member.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.lotterynews.R;

public final class LayoutRefreshHeaderCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView vRefresh;

    @NonNull
    public final TextView vRefreshText;

    private LayoutRefreshHeaderCommonBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView vRefresh, @NonNull TextView vRefreshText) {
        this.rootView = rootView;
        this.vRefresh = vRefresh;
        this.vRefreshText = vRefreshText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * vRefresh is looked up before vRefreshText, so if both are absent the error names vRefresh.
     */
    @NonNull
    public static LayoutRefreshHeaderCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vRefresh;
            LottieAnimationView vRefresh = ViewBindings.findChildViewById(rootView, id);
            if (vRefresh == null) {
                break missingId;
            }

            id = R.id.vRefreshText;
            TextView vRefreshText = ViewBindings.findChildViewById(rootView, id);
            if (vRefreshText == null) {
                break missingId;
            }

            return new LayoutRefreshHeaderCommonBinding((ConstraintLayout) rootView, vRefresh,
                    vRefreshText);
        }
        // The id left by the failed lookup is turned into its resource name, so the message names
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
