/*
 * Connects CouponShowView to its layout through ButterKnife: bind finds listView and bt_finish in
 * source, casts them and stores them in the target's listView and finish fields, failing if either
 * is absent, and unbind sets both fields back to null.
 */
package com.netease.lottery.scheme.view;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class CouponShowView$$ViewBinder<T extends com.netease.lottery.scheme.view.CouponShowView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'finish'");
    target.finish = finder.castView(view, R.id.bt_finish, "field 'finish'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.finish = null;
  }
}
