/*
 * Binds a ConstraintLayout-rooted item to eleven children found by id: eight TextViews, a
 * LinearLayout, an AnyNineBetView and an HCImageView. bind performs the lookups in a fixed
 * sequence and builds the holder only when every one succeeds. Otherwise it throws, naming the
 * first id it could not find. There is no inflate method, so the caller inflates the layout and
 * passes its root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.new_scheme.view.bet.AnyNineBetView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemSchemeAnynineOrWinninglotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.isAnyNine, unlike the other fields, whose ids carry a v prefix. The layout
   * must declare that exact id.
   */
  @NonNull
  public final TextView isAnyNine;

  /**
   * Found through R.id.vBetview, whose casing differs from the field name. Lookups go by the id,
   * not the field name.
   */
  @NonNull
  public final AnyNineBetView betView;

  @NonNull
  public final HCImageView hitFlag;

  @NonNull
  public final TextView league;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView matchScore;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView seqNum;

  private ItemSchemeAnynineOrWinninglotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView isAnyNine, @NonNull AnyNineBetView betView, @NonNull HCImageView hitFlag,
      @NonNull TextView league, @NonNull TextView leftName,
      @NonNull LinearLayout linearLayout5, @NonNull TextView matchScore,
      @NonNull TextView matchStatus, @NonNull TextView matchTime, @NonNull TextView rightName,
      @NonNull TextView seqNum) {
    this.rootView = rootView;
    this.isAnyNine = isAnyNine;
    this.betView = betView;
    this.hitFlag = hitFlag;
    this.league = league;
    this.leftName = leftName;
    this.linearLayout5 = linearLayout5;
    this.matchScore = matchScore;
    this.matchStatus = matchStatus;
    this.matchTime = matchTime;
    this.rightName = rightName;
    this.seqNum = seqNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeAnynineOrWinninglotteryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // There are eleven checks in field order. For example, if the first five are found and
    // vLinearLayout5 is not, id is R.id.vLinearLayout5 when the block exits and the error names
    // it. vMatchScore through vSeqNum are never searched.
    missingId: {
      id = R.id.isAnyNine;
      TextView isAnyNine = ViewBindings.findChildViewById(rootView, id);
      if (isAnyNine == null) {
        break missingId;
      }

      id = R.id.vBetview;
      AnyNineBetView betView = ViewBindings.findChildViewById(rootView, id);
      if (betView == null) {
        break missingId;
      }

      id = R.id.vHitFlag;
      // The result is cast to HCImageView at assignment. A view with this id but of another type
      // throws ClassCastException instead of breaking to the missing-id path.
      HCImageView hitFlag = ViewBindings.findChildViewById(rootView, id);
      if (hitFlag == null) {
        break missingId;
      }

      id = R.id.vLeague;
      TextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.vLeftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.vLinearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.vMatchScore;
      TextView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.vMatchStatus;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.vMatchTime;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.vRightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.vSeqNum;
      TextView seqNum = ViewBindings.findChildViewById(rootView, id);
      if (seqNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemSchemeAnynineOrWinninglotteryBinding((ConstraintLayout) rootView, isAnyNine,
          betView, hitFlag, league, leftName, linearLayout5, matchScore, matchStatus, matchTime,
          rightName, seqNum);
    }
    // getResourceName maps the stored id to a name in the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
