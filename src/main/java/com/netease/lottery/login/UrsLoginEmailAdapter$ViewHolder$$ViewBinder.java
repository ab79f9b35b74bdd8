/*
 * Looks up the required android.R.id.text1 view in the given source, casts it and stores it in the
 * holder's text1 field on bind, then clears that field on unbind.
 */
package com.netease.lottery.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UrsLoginEmailAdapter$ViewHolder$$ViewBinder<T extends UrsLoginEmailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, android.R.id.text1, "field 'text1'");
  }

  @Override public void unbind(T target) {
    target.text1 = null;
  }
}
