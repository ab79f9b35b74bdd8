/*
 * Fills the four view fields of a CrossTradeFragment from a source through ButterKnife's Finder,
 * and clears them again. bind finds each view by id as a required view and casts it to its field's
 * type, passing a field description for error messages. unbind sets the same four fields back to
 * null.
 */
package com.netease.lottery.dataservice.CrossTrade;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

public class CrossTradeFragment$$ViewBinder<T extends CrossTradeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so once bind
        // returns, all four fields are set.
        view = finder.findRequiredView(source, R.id.vListView, "field 'listView'");
        target.listView = (RecyclerView) finder.castView(view, R.id.vListView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.network_view, "field 'errorView'");
        target.errorView = (NetworkErrorView) finder.castView(view, R.id.network_view, "field 'errorView'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
        target.loadingView = (LinearLayout) finder.castView(view, R.id.load_layout, "field 'loadingView'");
    }

    @Override
    public void unbind(T target) {
        // After this, any use of these fields before another bind sees null.
        target.listView = null;
        target.mRefreshLayout = null;
        target.errorView = null;
        target.loadingView = null;
    }
}
