/*
 * Binds the error page holder's single NetworkErrorView by the network_view id and clears it on
 * unbind. The lookup fails with the field name if the layout lacks that id.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public class SchemeDetailErrorPageViewHolder$$ViewBinder<T extends SchemeDetailErrorPageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.errorView = (NetworkErrorView) finder.castView((View) finder.findRequiredView(source, R.id.network_view, "field 'errorView'"), R.id.network_view, "field 'errorView'");
  }

  @Override
  public void unbind(T target) {
    target.errorView = null;
  }
}
