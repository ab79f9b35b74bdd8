/*
 * Binds the required children of a LinearLayout root into final fields: two RecyclerViews, a
 * Barrier, three ConstraintLayouts, a RulerPopSeekBar, ten TextViews and a plain View. bind looks
 * up seventeen ids in a fixed order and gives up at the first one missing. Only when all are found
 * does it call the private constructor. The seek bar can be reached through two fields, seekBar
 * and vSeek, which the constructor sets from the same argument.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.loginapi.R;
import com.netease.lottery.widget.RulerPopSeekBar;

public final class ItemGameCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout articleResultLayout;

  @NonNull
  public final TextView articleReward;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gameNumber;

  @NonNull
  public final RecyclerView gameProgress;

  @NonNull
  public final TextView gameQuestion;

  @NonNull
  public final RecyclerView gameSelection;

  @NonNull
  public final TextView gameState;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final ConstraintLayout seekLayout;

  @NonNull
  public final RulerPopSeekBar seekBar;

  @NonNull
  public final TextView stateTips;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final RulerPopSeekBar vSeek;

  private ItemGameCellBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout articleResultLayout, @NonNull TextView articleReward,
      @NonNull View divider, @NonNull TextView gameNumber, @NonNull RecyclerView gameProgress,
      @NonNull TextView gameQuestion, @NonNull RecyclerView gameSelection,
      @NonNull TextView gameState, @NonNull TextView rewardText, @NonNull TextView rewardTitle,
      @NonNull ConstraintLayout seekLayout, @NonNull RulerPopSeekBar seekBar,
      @NonNull TextView stateTips, @NonNull TextView submit, @NonNull TextView tipText,
      @NonNull ConstraintLayout tipsLayout) {
    this.rootView = rootView;
    this.vSeek = seekBar;
    this.barrier = barrier;
    this.articleResultLayout = articleResultLayout;
    this.articleReward = articleReward;
    this.divider = divider;
    this.gameNumber = gameNumber;
    this.gameProgress = gameProgress;
    this.gameQuestion = gameQuestion;
    this.gameSelection = gameSelection;
    this.gameState = gameState;
    this.rewardText = rewardText;
    this.rewardTitle = rewardTitle;
    this.seekLayout = seekLayout;
    this.seekBar = seekBar;
    this.stateTips = stateTips;
    this.submit = submit;
    this.tipText = tipText;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a view is null, the break lands after the
    // block with id naming that first missing view, and later ids are never looked up.
    missingId: {
      id = R.id.barrier;
      // A Barrier is a ConstraintLayout helper that is itself a View in the hierarchy, so it is
      // found by id and must be present like the others.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vArticleResultLayout;
      ConstraintLayout articleResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleResultLayout == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vArticleReward;
      TextView articleReward = ViewBindings.findChildViewById(rootView, id);
      if (articleReward == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vGameNumber;
      TextView gameNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameNumber == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vGameProgress;
      // gameProgress and gameSelection are only found here; bind attaches no adapter or layout
      // manager to either RecyclerView.
      RecyclerView gameProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameProgress == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vGameQuestion;
      TextView gameQuestion = ViewBindings.findChildViewById(rootView, id);
      if (gameQuestion == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vGameSelection;
      RecyclerView gameSelection = ViewBindings.findChildViewById(rootView, id);
      if (gameSelection == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vGameState;
      TextView gameState = ViewBindings.findChildViewById(rootView, id);
      if (gameState == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vRewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vRewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The id vSeek yields the ConstraintLayout kept as seekLayout, not the seek bar, which comes
      // from vSeekBar in the next step.
      id = com.netease.lotterynews.R.id.vSeek;
      ConstraintLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vSeekBar;
      RulerPopSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vStateTips;
      TextView stateTips = ViewBindings.findChildViewById(rootView, id);
      if (stateTips == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vSubmit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vTipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = com.netease.lotterynews.R.id.vTips;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seventeen lookups succeed, so a root of
      // another type surfaces as a ClassCastException, not as a missing-id error.
      return new ItemGameCellBinding((LinearLayout) rootView, barrier, articleResultLayout,
          articleReward, divider, gameNumber, gameProgress, gameQuestion, gameSelection, gameState,
          rewardText, rewardTitle, seekLayout, seekBar, stateTips, submit, tipText, tipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
