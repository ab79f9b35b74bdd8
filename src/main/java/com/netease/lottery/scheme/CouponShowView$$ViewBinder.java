/*
 * Binds CouponShowView's two view fields. bind finds the list and the finish button in the source
 * view by id and casts them into the target's fields, and unbind clears both references.
 */
package com.netease.lottery.scheme;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class CouponShowView$$ViewBinder<T extends CouponShowView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.bt_finish, "field 'finish'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.finish = null;
  }
}
