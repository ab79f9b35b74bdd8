/*
 * Fills the holder's avatar, nickname and push-toggle fields from views found in the source and
 * nulls them again on unbind, so the fields are usable only between the two calls.
 */
package com.netease.lottery.my.setting.follow_expert;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class FollowExpertViewHolder$$ViewBinder<T extends FollowExpertViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a view of the wrong type fails here with the quoted description, not later
    // when the field is used.
    target.avatarView = finder.castView(finder.findRequiredView(source, R.id.follow_expert_avatar, "field 'avatar'"), R.id.follow_expert_avatar, "field 'avatar'");
    target.nicknameView = finder.castView(finder.findRequiredView(source, R.id.follow_expert_nickname, "field 'nickname'"), R.id.follow_expert_nickname, "field 'nickname'");
    target.openPushView = finder.castView(finder.findRequiredView(source, R.id.follow_expert_open_push, "field 'isOpen'"), R.id.follow_expert_open_push, "field 'isOpen'");
  }

  @Override
  public void unbind(T target) {
    target.avatarView = null;
    target.nicknameView = null;
    target.openPushView = null;
  }
}
