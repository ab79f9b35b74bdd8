/*
 * Attaches the dialog's image and close views to its fields on bind and drops both references on
 * unbind.
 */
package com.netease.lottery.normal.Dialog;

import butterknife.ButterKnife;

import com.bun.miitmdid.R;

public class ImageDialog$$ViewBinder<T extends ImageDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    // This id comes from a different resource class than the image's id, and if either view is
    // absent, bind fails.
    target.closeView = finder.castView(finder.findRequiredView(source, com.netease.lotterynews.R.id.close, "field 'close'"), com.netease.lotterynews.R.id.close, "field 'close'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.closeView = null;
  }
}
