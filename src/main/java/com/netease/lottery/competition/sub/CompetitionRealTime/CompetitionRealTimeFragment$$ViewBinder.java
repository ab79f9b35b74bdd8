/*
 * Wires the fragment's view fields to the views of an inflated layout and later clears them. bind
 * looks up each view by resource id, requires it to exist, and casts it to the field's type.
 * unbind sets the same seven fields to null so the fragment keeps no view references once its view
 * is gone.
 */
package com.netease.lottery.competition.sub.CompetitionRealTime;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;

public class CompetitionRealTimeFragment$$ViewBinder<T extends CompetitionRealTimeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The string passed with each id names
        // the target field and goes into the error ButterKnife raises when a required view is
        // missing.
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recyclerView, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.id_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.empty_error, "field 'emptyError'");
        target.emptyError = finder.castView(view, R.id.empty_error, "field 'emptyError'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.load_layout, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.expiration_tip, "field 'expiration_tip'");
        target.expiration_tip = finder.castView(view, R.id.expiration_tip, "field 'expiration_tip'");
        view = finder.findRequiredView(source, R.id.expiration_tip_left, "field 'expiration_tip_left'");
        target.expiration_tip_left = finder.castView(view, R.id.expiration_tip_left, "field 'expiration_tip_left'");
        view = finder.findRequiredView(source, R.id.expiration_tip_right, "field 'expiration_tip_right'");
        target.expiration_tip_right = finder.castView(view, R.id.expiration_tip_right, "field 'expiration_tip_right'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so a field added to bind needs a matching
        // line here.
        target.recycleView = null;
        target.refreshLayout = null;
        target.emptyError = null;
        target.loadingView = null;
        target.expiration_tip = null;
        target.expiration_tip_left = null;
        target.expiration_tip_right = null;
    }
}
