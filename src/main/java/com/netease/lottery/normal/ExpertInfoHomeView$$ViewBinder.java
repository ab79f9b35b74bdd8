/*
 * Looks up six child views of an ExpertInfoHomeView by resource id through the ButterKnife Finder,
 * casts them and stores them in the target's package-visible fields, and unbind sets the same six
 * fields back to null. bind has to run before the target reads any of these fields.
 * findRequiredView fails when an id is absent from the source view tree, so the inflated layout
 * must contain all six ids.
 */
package com.netease.lottery.normal;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpertInfoHomeView$$ViewBinder<T extends com.netease.lottery.normal.ExpertInfoHomeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    view = finder.findRequiredView(source, R.id.name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.description, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.league_match_name, "field 'league_match_name'");
    target.league_match_name = finder.castView(view, R.id.league_match_name, "field 'league_match_name'");
    // The last two ids come from the com.netease.lotterynews R class and the first four from
    // com.netease.lottery.R, but all six are searched in the same source view.
    view = finder.findRequiredView(source, com.netease.lotterynews.R.id.labels, "field 'labels'");
    target.labels = finder.castView(view, com.netease.lotterynews.R.id.labels, "field 'labels'");
    view = finder.findRequiredView(source, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
    target.exp_trend_gif = finder.castView(view, com.netease.lotterynews.R.id.exp_trend_gif, "field 'exp_trend_gif'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding drops every view reference the binder set, so any read of these fields after
    // unbind sees null.
    target.mAvatarView = null;
    target.mNameView = null;
    target.mDescriptionView = null;
    target.league_match_name = null;
    target.labels = null;
    target.exp_trend_gif = null;
  }
}
