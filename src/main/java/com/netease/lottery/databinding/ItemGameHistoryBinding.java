/*
 * Binds nine required children of a ConstraintLayout root into final fields for callers to fill: a
 * nested ConstraintLayout, seven TextViews and a plain View. bind resolves them by id in a fixed
 * order and stops at the first one missing, throwing with that id's resource name. The constructor
 * runs only after all nine are found.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemGameHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout articleResultLayout;

  @NonNull
  public final TextView articleReward;

  @NonNull
  public final TextView coast;

  /**
   * divider is typed only as View, so bind accepts any view class under its id, vDiv, and cannot
   * fail there on type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView selected;

  @NonNull
  public final TextView state;

  private ItemGameHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleResultLayout, @NonNull TextView articleReward,
      @NonNull TextView coast, @NonNull View divider, @NonNull TextView info,
      @NonNull TextView question, @NonNull TextView reward, @NonNull TextView selected,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.articleResultLayout = articleResultLayout;
    this.articleReward = articleReward;
    this.coast = coast;
    this.divider = divider;
    this.info = info;
    this.question = question;
    this.reward = reward;
    this.selected = selected;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is vArticleResultLayout, vArticleReward, vCoast, vDiv, vInfo, vQuestion,
    // vReward, vSelected, vState. If both vCoast and vState are absent, only vCoast is reported,
    // because the break happens before vState is tried.
    missingId: {
      id = R.id.vArticleResultLayout;
      ConstraintLayout articleResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleResultLayout == null) {
        break missingId;
      }

      id = R.id.vArticleReward;
      TextView articleReward = ViewBindings.findChildViewById(rootView, id);
      if (articleReward == null) {
        break missingId;
      }

      id = R.id.vCoast;
      TextView coast = ViewBindings.findChildViewById(rootView, id);
      if (coast == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vInfo;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.vQuestion;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.vReward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.vSelected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.vState;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after all lookups, so the missing-id checks
      // always run first.
      return new ItemGameHistoryBinding((ConstraintLayout) rootView, articleResultLayout,
          articleReward, coast, divider, info, question, reward, selected, state);
    }
    // At this point, id holds the lookup that returned null, and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
