/*
 * Attaches a MatchSchemeFragment to its layout. bind finds the list, the network error view, the
 * refresh layout and the loading container by id and casts each into the fragment's fields. unbind
 * nulls all four, so the fragment keeps no references to those views afterwards.
 */
package com.netease.lottery.competition.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;

public class MatchSchemeFragment$$ViewBinder<T extends MatchSchemeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so the layout must contain all four ids; the quoted field name
        // identifies the missing view in the error.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (RecyclerView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.network_view, "field 'errorView'");
        target.errorView = (NetworkErrorView) finder.castView(view, R.id.network_view, "field 'errorView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
        target.loadingView = (LinearLayout) finder.castView(view, R.id.load_layout, "field 'loadingView'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here are exactly the set that bind filled, so none is left pointing
        // at a discarded view.
        target.listView = null;
        target.errorView = null;
        target.mRefreshLayout = null;
        target.loadingView = null;
    }
}
