/*
 * Fills the seven view fields of PointsRecordFragment from the layout it is bound to, and clears
 * the same seven fields again on unbind. Each field is located by id with findRequiredView and
 * then type-checked with castView. When a view is missing or has the wrong type, Butter Knife
 * reports it using the quoted field description. The ids here must match the @Bind annotations on
 * the fragment's fields.
 */
package com.netease.lottery.coupon.card.PointsRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

public class PointsRecordFragment$$ViewBinder<T extends PointsRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field repeats the same pattern: look up the view by id under source, then cast it
        // to the field's declared type.
        target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.vListView, "field 'listView'"), R.id.vListView, "field 'listView'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.loadingView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'"), R.id.load_layout, "field 'loadingView'");
        target.errorView = (NetworkErrorView) finder.castView((View) finder.findRequiredView(source, R.id.network_view, "field 'errorView'"), R.id.network_view, "field 'errorView'");
        target.top_tip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_tip, "field 'top_tip'"), R.id.top_tip, "field 'top_tip'");
        target.surplus_point = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.surplus_point, "field 'surplus_point'"), R.id.surplus_point, "field 'surplus_point'");
        target.use_point = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.use_point, "field 'use_point'"), R.id.use_point, "field 'use_point'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the fragment drop its references to views that no longer
        // exist.
        target.listView = null;
        target.mRefreshLayout = null;
        target.loadingView = null;
        target.errorView = null;
        target.top_tip = null;
        target.surplus_point = null;
        target.use_point = null;
    }
}
