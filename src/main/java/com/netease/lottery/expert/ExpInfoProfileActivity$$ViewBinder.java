/*
 * Copies ten views from ExpInfoProfileActivity's layout into the activity's fields, and later
 * clears them. These are the list, the toolbar, the follow button, the refresh layout, the name,
 * share and back views, the network error view, the followed container and the loading layout.
 * Every lookup is required, so the layout must contain all ten ids. unbind nulls each field again.
 */
package com.netease.lottery.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;

public class ExpInfoProfileActivity$$ViewBinder<T extends ExpInfoProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The listView id is stored in mlistView. Several ids here differ from their field names, so
    // follow the id when tracing a view to the layout.
    view = finder.findRequiredView(source, R.id.listView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.listView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'followExp'");
    target.followExp = finder.castView(view, R.id.tv_follow, "field 'followExp'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.expName, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.expName, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.bt_share, "field 'share'");
    target.share = finder.castView(view, R.id.bt_share, "field 'share'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // castView returns the field's declared type, here the NetworkErrorView widget, so that view
    // must really be one.
    view = finder.findRequiredView(source, R.id.network_view, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.network_view, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.ll_followed, "field 'followedParent'");
    target.followedParent = finder.castView(view, R.id.ll_followed, "field 'followedParent'");
    // load_layout becomes loadingView, another id that does not match its field name.
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.load_layout, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the ten fields bind set. Keep the two lists in step when a view is added.
    target.mlistView = null;
    target.toolbar = null;
    target.followExp = null;
    target.refreshLayout = null;
    target.nameView = null;
    target.share = null;
    target.back = null;
    target.errorView = null;
    target.followedParent = null;
    target.loadingView = null;
  }
}
