/*
 * Implements the ButterKnife view binder for CompetitionSubPagerFragment. It looks up the required
 * ViewPager and TabLayout by id, casts them into the fragment's fields, and clears them on unbind.
 */
package com.netease.lottery.competition.sub;

import android.view.View;

import com.netease.lottery.R;

public class CompetitionSubPagerFragment$$ViewBinder<T extends com.netease.lottery.competition.sub.CompetitionSubPagerFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_vp, "field 'mContentVp'");
    target.mContentVp = finder.castView(view, R.id.content_vp, "field 'mContentVp'");
    view = finder.findRequiredView(source, R.id.id_tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.id_tablayout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mContentVp = null;
    target.mTabLayout = null;
  }
}
