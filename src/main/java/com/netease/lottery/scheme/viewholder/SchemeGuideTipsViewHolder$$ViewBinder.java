/*
 * Butter Knife binder for SchemeGuideTipsViewHolder. bind looks up three views in source by id and
 * stores them in the target's package-visible fields, and unbind sets those fields to null again.
 * findRequiredView reports an error naming the field when a view is absent.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class SchemeGuideTipsViewHolder$$ViewBinder<T extends SchemeGuideTipsViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vLookMoreSchemeVip = (LinearLayout) finder.castView((View) finder.findRequiredView(source,  R.id.vLookMoreSchemeVip, "field 'vLookMoreSchemeVip'"), R.id.vLookMoreSchemeVip, "field 'vLookMoreSchemeVip'");
    target.vToSchemeOrVipInfo = (TextView) finder.castView((View) finder.findRequiredView(source,  R.id.vToSchemeOrVipInfo, "field 'vToSchemeOrVipInfo'"), R.id.vToSchemeOrVipInfo, "field 'vToSchemeOrVipInfo'");
    // The id comes from com.netease.lotterynews.R, and the view is stored as a plain View with no
    // cast.
    target.div_line = (View) finder.findRequiredView(source, com.netease.lotterynews.R.id.div_line, "field 'div_line'");
  }

  @Override
  public void unbind(final T target) {
    target.vLookMoreSchemeVip = null;
    target.vToSchemeOrVipInfo = null;
    target.div_line = null;
  }
}
