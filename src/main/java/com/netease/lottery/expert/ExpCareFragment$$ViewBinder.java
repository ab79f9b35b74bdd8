/*
 * Binds the four view fields of ExpCareFragment: bind looks up the list, the refresh layout, the
 * network error view and the loading layout by id in source and casts each into its field, failing
 * with the quoted field name if a view is missing. unbind sets all four back to null.
 */
package com.netease.lottery.expert;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.recyclerview.swipe.SwipeMenuRecyclerView;

public class ExpCareFragment$$ViewBinder<T extends ExpCareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // RecycleView
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");

        // mTwinklingRefreshLayout
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");

        // 错误提示
        view = (View) finder.findRequiredView(source, R.id.network_view, "field 'errorView'");
        target.errorView = finder.castView(view, R.id.network_view, "field 'errorView'");

        // loadingView is used by showLoading, so the inflated layout must contain load_layout or
        // binding fails.
        view = (View) finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.load_layout, "field 'loadingView'");
    }

    @Override
    public void unbind(T target) {
        // RecycleView
        target.listView = null;

        // mTwinklingRefreshLayout
        target.mRefreshLayout = null;

        // 错误提示
        target.errorView = null;

        // Nulled like the others, so the fragment holds none of the bound views after unbind.
        target.loadingView = null;

    }
}
