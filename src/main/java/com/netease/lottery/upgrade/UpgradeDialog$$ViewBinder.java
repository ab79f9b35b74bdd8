/*
 * Binds nine views of an UpgradeDialog from source into its fields and nulls them on unbind. Ids
 * come from three R classes: title from androidx.media, content from com.bun.miitmdid, and the
 * rest from com.netease.lotterynews. Each resolved id must match a view in the dialog's layout.
 * Field names differ from id names, for example version_name fills titleView and title fills
 * subtitleView. Each view is cast to its field's type, so a layout change must keep those types.
 */
package com.netease.lottery.upgrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media.R;

import butterknife.ButterKnife;

public class UpgradeDialog$$ViewBinder<T extends UpgradeDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the id is missing, stopping binding at
   * that view.
   */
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
    // toUpgrade is stored in loginButton and toLogin in registerButton, so these fields do not
    // follow their ids' names.
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.login_tip_layout, "field 'login_tip_layout'"), com.netease.lotterynews.R.id.login_tip_layout, "field 'login_tip_layout'");
    target.loginLayout = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.toUpgrade, "field 'toUpgrade'"), com.netease.lotterynews.R.id.toUpgrade, "field 'toUpgrade'");
    target.loginButton = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.toLogin, "field 'toLogin'"), com.netease.lotterynews.R.id.toLogin, "field 'toLogin'");
    target.registerButton = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, com.netease.lotterynews.R.id.noLoginTips, "field 'noLoginTips'"), com.netease.lotterynews.R.id.noLoginTips, "field 'noLoginTips'");
    target.loginHintView = (TextView) view;
  }

  /**
   * Clears all nine fields so the dialog keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.subtitleView = null;
    target.titleView = null;
    target.contentView = null;
    target.confirmButton = null;
    target.closeButton = null;
    target.loginLayout = null;
    target.loginButton = null;
    target.registerButton = null;
    target.loginHintView = null;
  }
}
