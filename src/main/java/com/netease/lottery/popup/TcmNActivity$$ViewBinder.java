/*
 * Binds the credit, button and close views of a TcmNActivity layout to its same-named fields, and
 * unbind sets those three fields back to null.
 */
package com.netease.lottery.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class TcmNActivity$$ViewBinder<T extends TcmNActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id or a mismatched view type stops binding with an error
   * naming the field.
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
