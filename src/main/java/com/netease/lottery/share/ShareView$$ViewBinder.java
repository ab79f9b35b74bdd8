/*
 * Wires the six share-panel controls of a ShareView from its inflated layout into the target's
 * fields, and clears them again. bind looks up each id in source through the finder, casts the
 * view and stores it in the matching field. unbind sets those same six fields back to null.
 */
package com.netease.lottery.share;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class ShareView$$ViewBinder<T extends ShareView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every id listed here must exist in the inflated layout.
    view = finder.castView((View) finder.findRequiredView(source, R.id.qq_btn, "field 'qqBtn'"), R.id.qq_btn, "field 'qqBtn'");
    target.qqBtn = (ImageButton) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.weixin_btn, "field 'weixinBtn'"), R.id.weixin_btn, "field 'weixinBtn'");
    target.weixinBtn = (ImageButton) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.weixin_cof_btn, "field 'weixinCofBtn'"), R.id.weixin_cof_btn, "field 'weixinCofBtn'");
    target.weixinCofBtn = (ImageButton) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.weibo_btn, "field 'weiboBtn'"), R.id.weibo_btn, "field 'weiboBtn'");
    target.weiboBtn = (ImageButton) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'"), R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn'"), R.id.feedback_btn, "field 'feedbackBtn'");
    target.feedbackBtn = (TextView) view;
  }

  /**
   * After unbind, any use of these fields on target meets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.qqBtn = null;
    target.weixinBtn = null;
    target.weixinCofBtn = null;
    target.weiboBtn = null;
    target.cancelBtn = null;
    target.feedbackBtn = null;
  }
}
