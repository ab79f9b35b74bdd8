/*
 * Wires a dialog's title, message, sub-message, checkbox, two buttons, divider and close view into
 * its fields, then clears all eight on unbind. Every view is required, so a layout lacking any one
 * id makes bind throw and leaves the fields assigned before it already set.
 */
package com.netease.lottery.normal.Dialog;

import androidx.media.R;

import butterknife.ButterKnife;

public class NormalDialog$$ViewBinder<T extends NormalDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.messageView = finder.castView(finder.findRequiredView(source, com.bun.miitmdid.R.id.message, "field 'message'"), com.bun.miitmdid.R.id.message, "field 'message'");
    target.subMessageView = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.tips, "field 'tips'"), com.netease.lotterynews.R.id.tips, "field 'tips'");
    target.checkBox = finder.castView(finder.findRequiredView(source, com.bun.miitmdid.R.id.checkbox, "field 'checkbox'"), com.bun.miitmdid.R.id.checkbox, "field 'checkbox'");
    target.negativeButton = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.negative, "field 'negative'"), com.netease.lotterynews.R.id.negative, "field 'negative'");
    target.positiveButton = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.positive, "field 'positive'"), com.netease.lotterynews.R.id.positive, "field 'positive'");
    // The divider and close view stay plain views with no cast, so any view type under these ids
    // is accepted.
    target.buttonDivider = finder.findRequiredView(source, com.netease.lotterynews.R.id.div_line, "field 'div_line'");
      target.closeView = finder.findRequiredView(source, com.netease.lotterynews.R.id.vClose, "field 'vClose'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the dialog object outlive its layout without keeping the views
    // reachable through these fields.
    target.titleView = null;
    target.messageView = null;
    target.subMessageView = null;
    target.checkBox = null;
    target.negativeButton = null;
    target.positiveButton = null;
    target.buttonDivider = null;
      target.closeView = null;

  }
}
