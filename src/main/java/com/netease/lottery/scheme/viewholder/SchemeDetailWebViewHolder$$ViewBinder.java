/*
 * Binds the web view holder's SchemeWebView by the scheme_content id and clears the reference on
 * unbind. The lookup fails with the field name if the id is absent.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.SchemeWebView;

public class SchemeDetailWebViewHolder$$ViewBinder<T extends SchemeDetailWebViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mContentView = (SchemeWebView) finder.castView((View) finder.findRequiredView(source, R.id.scheme_content, "field 'mContentView'"), R.id.scheme_content, "field 'mContentView'");
  }

  @Override
  public void unbind(T target) {
    target.mContentView = null;
  }
}
