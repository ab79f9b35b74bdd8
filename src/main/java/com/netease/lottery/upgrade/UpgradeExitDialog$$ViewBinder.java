package com.netease.lottery.upgrade;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import butterknife.ButterKnife;

/**
 * As in the upgrade dialog binder, R is androidx.media.R for title only. content and checkbox come
 * from com.bun.miitmdid.R, and the rest from the app's R. Any id missing from dialog_upgrade_exit
 * fails at bind time.
 */
public class UpgradeExitDialog$$ViewBinder<T extends UpgradeExitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.version_name, "field 'version_name'"), com.netease.lotterynews.R.id.version_name, "field 'version_name'");
    target.version_name = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.bun.miitmdid.R.id.content, "field 'content'"), com.bun.miitmdid.R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.button, "field 'button'"), com.netease.lotterynews.R.id.button, "field 'button'");
    target.button = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.close, "field 'close'"), com.netease.lotterynews.R.id.close, "field 'close'");
    target.close = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.bun.miitmdid.R.id.checkbox, "field 'checkbox'"), com.bun.miitmdid.R.id.checkbox, "field 'checkbox'");
    target.checkbox = (CheckBox) view;
  }

  /**
   * Clears every field set in bind, so the views are not used after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.version_name = null;
    target.content = null;
    target.button = null;
    target.close = null;
    target.checkbox = null;
  }
}
