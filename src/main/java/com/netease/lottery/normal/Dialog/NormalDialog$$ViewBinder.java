package com.netease.lottery.normal.Dialog;

import androidx.media.R;

import butterknife.ButterKnife;

public class NormalDialog$$ViewBinder<T extends NormalDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every view here is required. If dialog_normal lacks any of these ids, bind throws, even for
    // sections the dialog leaves hidden.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.message = finder.castView(finder.findRequiredView(source, com.bun.miitmdid.R.id.message, "field 'message'"), com.bun.miitmdid.R.id.message, "field 'message'");
    target.tips = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.tips, "field 'tips'"), com.netease.lotterynews.R.id.tips, "field 'tips'");
    target.checkbox = finder.castView(finder.findRequiredView(source, com.bun.miitmdid.R.id.checkbox, "field 'checkbox'"), com.bun.miitmdid.R.id.checkbox, "field 'checkbox'");
    target.negative = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.negative, "field 'negative'"), com.netease.lotterynews.R.id.negative, "field 'negative'");
    target.positive = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.positive, "field 'positive'"), com.netease.lotterynews.R.id.positive, "field 'positive'");
    // div_line and vClose are bound as plain Views without a cast, matching their field types.
    target.div_line = finder.findRequiredView(source, com.netease.lotterynews.R.id.div_line, "field 'div_line'");
      target.vClose = finder.findRequiredView(source, com.netease.lotterynews.R.id.vClose, "field 'vClose'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so refreshViews or onClick would then throw
    // NullPointerException.
    target.title = null;
    target.message = null;
    target.tips = null;
    target.checkbox = null;
    target.negative = null;
    target.positive = null;
    target.div_line = null;
      target.vClose = null;

  }
}
