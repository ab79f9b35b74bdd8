package com.netease.lottery.upgrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;

import butterknife.ButterKnife;

public class UpgradeDialog$$ViewBinder<T extends UpgradeDialog> implements ButterKnife.ViewBinder<T> {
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
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.login_tip_layout, "field 'login_tip_layout'"), com.netease.lotterynews.R.id.login_tip_layout, "field 'login_tip_layout'");
    target.login_tip_layout = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.toUpgrade, "field 'toUpgrade'"), com.netease.lotterynews.R.id.toUpgrade, "field 'toUpgrade'");
    target.toUpgrade = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.toLogin, "field 'toLogin'"), com.netease.lotterynews.R.id.toLogin, "field 'toLogin'");
    target.toLogin = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.noLoginTips, "field 'noLoginTips'"), com.netease.lotterynews.R.id.noLoginTips, "field 'noLoginTips'");
    target.noLoginTips = (TextView) view;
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
    target.login_tip_layout = null;
    target.toUpgrade = null;
    target.toLogin = null;
    target.noLoginTips = null;
  }
}
