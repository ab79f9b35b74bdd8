/*
 * Binds the credit, button and close views of a TcmCreditActivity layout to its same-named fields,
 * and unbind sets those three fields back to null.
 */
package com.netease.lottery.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class TcmCreditActivity$$ViewBinder<T extends TcmCreditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source and match the field's type, or binding fails with an error naming
   * that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
  }

  @Override public void unbind(T target) {
    target.credit = null;
    target.button = null;
    target.close = null;
  }
}
