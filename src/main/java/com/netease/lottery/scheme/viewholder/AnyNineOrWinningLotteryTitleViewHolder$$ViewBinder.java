/*
 * Wires the title row's five views from the layout into AnyNineOrWinningLotteryTitleViewHolder by
 * resource id, and releases them again. bind must run before the holder touches any of those
 * fields, and unbind clears them.
 */
package com.netease.lottery.scheme.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class AnyNineOrWinningLotteryTitleViewHolder$$ViewBinder<T extends AnyNineOrWinningLotteryTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source, cast to the field's type and stored. The quoted field
   * name appears in the error if the view is missing or is of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.lotteryName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lotteryName, "field 'lotteryName'"), R.id.lotteryName, "field 'lotteryName'");
    target.stakeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stakeText, "field 'stakeText'"), R.id.stakeText, "field 'stakeText'");
    target.plockText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.plockText, "field 'plockText'"), R.id.plockText, "field 'plockText'");
    target.hitRateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hitRateText, "field 'hitRateText'"), R.id.hitRateText, "field 'hitRateText'");
    target.hitjizhongji = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hit_jizhongji, "field 'hitjizhongji'"), R.id.hit_jizhongji, "field 'hitjizhongji'");
  }

  @Override
  public void unbind(T target) {
    target.lotteryName = null;
    target.stakeText = null;
    target.plockText = null;
    target.hitRateText = null;
    target.hitjizhongji = null;
  }
}
