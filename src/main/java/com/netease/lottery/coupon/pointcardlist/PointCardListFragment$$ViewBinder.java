/*
 * Assigns the fragment's list, network error view, refresh layout and loading layout from one
 * inflated root, and clears all four on unbind. findRequiredView fails when an id is missing, so
 * the inflated layout must contain every one of these views.
 */
package com.netease.lottery.coupon.pointcardlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

public class PointCardListFragment$$ViewBinder<T extends PointCardListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.vListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.network_view, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.network_view, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.load_layout, "field 'loadingView'");
  }

  /**
   * After this, all four fields are null, so the fragment must not touch its views until they are
   * bound again.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.errorView = null;
    target.mRefreshLayout = null;
    target.loadingView = null;
  }
}
