/*
 * Binds the time_curve_detail_activity layout: a LinearLayout root holding a TimeCurveBarChart, a
 * content container, error and tips text, and a zoom-close image. Callers get a binding through
 * either inflate overload or by passing an existing view to bind. The one-argument inflate
 * delegates with no parent and no attaching. bind checks the five children in order and fails on
 * the first one missing.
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

import com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.TimeCurveBarChart;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class TimeCurveDetailActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TimeCurveBarChart vChart;

    @NonNull
    public final LinearLayout vContent;

    @NonNull
    public final TextView vError;

    @NonNull
    public final TextView vTips;

    @NonNull
    public final HCImageView vZoomClose;

    private TimeCurveDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TimeCurveBarChart vChart,
            @NonNull LinearLayout vContent, @NonNull TextView vError, @NonNull TextView vTips,
            @NonNull HCImageView vZoomClose) {
        this.rootView = rootView;
        this.vChart = vChart;
        this.vContent = vContent;
        this.vError = vError;
        this.vTips = vTips;
        this.vZoomClose = vZoomClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeCurveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout_ attributes are not turned into params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeCurveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards means the layout root is returned whether
        // or not it gets attached. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.time_curve_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeCurveDetailActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it holding the failing ID. For example,
        // if vChart and vContent resolve but vError does not, id equals R.id.vError when control
        // lands after the block, and the message carries that name.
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

            id = R.id.vError;
            TextView vError = ViewBindings.findChildViewById(rootView, id);
            if (vError == null) {
                break missingId;
            }

            id = R.id.vTips;
            TextView vTips = ViewBindings.findChildViewById(rootView, id);
            if (vTips == null) {
                break missingId;
            }

            id = R.id.vZoomClose;
            HCImageView vZoomClose = ViewBindings.findChildViewById(rootView, id);
            if (vZoomClose == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once every child has been found; any other
            // root type throws ClassCastException.
            return new TimeCurveDetailActivityBinding((LinearLayout) rootView, vChart, vContent, vError, vTips,
                    vZoomClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
