/*
 * Binds a LinearLayout-rooted view that contains a TimeCurveBarChart, a content container,
 * instructions and tips text, a NetworkErrorView, a plain View vOval and a zoom image. Only bind
 * is offered, so the view must be inflated elsewhere first. All seven children are required, and
 * the first one not found stops binding with an exception that names it.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.TimeCurveBarChart;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class TimeCurveLinearLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TimeCurveBarChart vChart;

    @NonNull
    public final LinearLayout vContent;

    @NonNull
    public final TextView vInstructions;

    @NonNull
    public final NetworkErrorView vNetworkView;

    /**
     * vOval is typed as View, so any view type carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View vOval;

    @NonNull
    public final TextView vTips;

    @NonNull
    public final HCImageView vZoom;

    private TimeCurveLinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull TimeCurveBarChart vChart,
            @NonNull LinearLayout vContent, @NonNull TextView vInstructions, @NonNull NetworkErrorView vNetworkView,
            @NonNull View vOval, @NonNull TextView vTips, @NonNull HCImageView vZoom) {
        this.rootView = rootView;
        this.vChart = vChart;
        this.vContent = vContent;
        this.vInstructions = vInstructions;
        this.vNetworkView = vNetworkView;
        this.vOval = vOval;
        this.vTips = vTips;
        this.vZoom = vZoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeCurveLinearLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups share one id variable, each assigned just before its search. For
        // example, if only vZoom is missing, six lookups succeed and id is R.id.vZoom when the
        // break fires.
        missingId: {
            id = R.id.vChart;
            TimeCurveBarChart vChart = ViewBindings.findChildViewById(rootView, id);
            if (vChart == null) {
                break missingId;
            }

            id = R.id.vContent;
            LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }

            id = R.id.vInstructions;
            TextView vInstructions = ViewBindings.findChildViewById(rootView, id);
            if (vInstructions == null) {
                break missingId;
            }

            id = R.id.vNetworkView;
            // The result of findChildViewById is cast to NetworkErrorView at this assignment. A
            // view with this ID but of another type therefore throws ClassCastException here
            // rather than failing the null check.
            NetworkErrorView vNetworkView = ViewBindings.findChildViewById(rootView, id);
            if (vNetworkView == null) {
                break missingId;
            }

            id = R.id.vOval;
            View vOval = ViewBindings.findChildViewById(rootView, id);
            if (vOval == null) {
                break missingId;
            }

            id = R.id.vTips;
            TextView vTips = ViewBindings.findChildViewById(rootView, id);
            if (vTips == null) {
                break missingId;
            }

            id = R.id.vZoom;
            HCImageView vZoom = ViewBindings.findChildViewById(rootView, id);
            if (vZoom == null) {
                break missingId;
            }

            return new TimeCurveLinearLayoutBinding((LinearLayout) rootView, vChart, vContent, vInstructions,
                    vNetworkView, vOval, vTips, vZoom);
        }
        // The resource name makes the NullPointerException message identify which child the layout
        // lacks, instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
