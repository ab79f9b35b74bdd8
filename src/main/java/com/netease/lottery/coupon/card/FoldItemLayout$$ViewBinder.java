/*
 * Finds the five views that a FoldItemLayout's layout must contain by id, casts each to its
 * field's type and assigns it. unbind nulls the same five fields. FoldItemLayout.initView calls
 * this through ButterKnife.bind, so a missing id fails there.
 */
package com.netease.lottery.coupon.card;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class FoldItemLayout$$ViewBinder<T extends com.netease.lottery.coupon.card.FoldItemLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vTitle, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.vTitle, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.text_tv, "field 'textTv'");
    target.textTv = finder.castView(view, R.id.text_tv, "field 'textTv'");
    view = finder.findRequiredView(source, R.id.up_img, "field 'upImg'");
    target.upImg = finder.castView(view, R.id.up_img, "field 'upImg'");
    view = finder.findRequiredView(source, R.id.text_layout, "field 'textLayout'");
    target.textLayout = finder.castView(view, R.id.text_layout, "field 'textLayout'");
    // titleLayout must be set here, because initView attaches its click listener straight after
    // binding.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind set.
    target.titleTv = null;
    target.textTv = null;
    target.upImg = null;
    target.textLayout = null;
    target.titleLayout = null;
  }
}
