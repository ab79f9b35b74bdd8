/*
 * Binds six views of an UpgradeExitDialog and clears them on unbind. The first five use the same
 * id-to-field pairing as the UpgradeDialog binder, and a checkbox is added. The checkbox and
 * content ids come from com.bun.miitmdid, title from androidx.media, and the rest from
 * com.netease.lotterynews.
 */
package com.netease.lottery.upgrade;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import butterknife.ButterKnife;

public class UpgradeExitDialog$$ViewBinder<T extends UpgradeExitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.subtitleView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.version_name, "field 'version_name'"), com.netease.lotterynews.R.id.version_name, "field 'version_name'");
    target.titleView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.bun.miitmdid.R.id.content, "field 'content'"), com.bun.miitmdid.R.id.content, "field 'content'");
    target.contentView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.button, "field 'button'"), com.netease.lotterynews.R.id.button, "field 'button'");
    target.confirmButton = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.close, "field 'close'"), com.netease.lotterynews.R.id.close, "field 'close'");
    target.closeButton = (ImageView) view;
    // The checkbox id is stored as dontRemindBox and must resolve to a CheckBox, or the cast
    // fails.
    view = finder.castView((View) finder.findRequiredView(source, com.bun.miitmdid.R.id.checkbox, "field 'checkbox'"), com.bun.miitmdid.R.id.checkbox, "field 'checkbox'");
    target.dontRemindBox = (CheckBox) view;
  }

  /**
   * Nulls the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.subtitleView = null;
    target.titleView = null;
    target.contentView = null;
    target.confirmButton = null;
    target.closeButton = null;
    target.dontRemindBox = null;
  }
}
