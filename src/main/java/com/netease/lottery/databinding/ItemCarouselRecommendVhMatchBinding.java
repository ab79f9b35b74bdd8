/*
 * Binds one match row whose root is a ConstraintLayout. ItemCarouselRecommendVhBinding.bind calls
 * it once for each row view, so every lookup is scoped to that row. It checks children in a fixed
 * order, keeping the current id in a local variable. On the first null it jumps past the return
 * and throws a NullPointerException naming that id. Only after all lookups pass are the root cast
 * and the private constructor run.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.StatusTextView;
import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

/**
 * One match row inside the carousel item, with a left and right logo, name and score, plus time,
 * category, vStatus and count fields. All fifteen children must be present for bind to return.
 */
public final class ItemCarouselRecommendVhMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * A LinearLayout that is separate from the matchInfoCounts and secretInfoCounts TextViews. Each
   * is found by its own id, so no lookup depends on how these views are nested.
   */
  @NonNull
  public final LinearLayout infoCounts;

  @NonNull
  public final HCCircleImageView leftLogo;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftScore;

  @NonNull
  public final TextView matchInfoCounts;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView operationLabel;

  @NonNull
  public final HCCircleImageView rightLogo;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightScore;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView secretInfoCounts;

  /**
   * Unlike the other fields, this one keeps the id's own name, vStatus.
   */
  @NonNull
  public final StatusTextView vStatus;

  /**
   * Bound from R.id.vStatusLayout and typed as LinearLayout, separately from vStatus.
   */
  @NonNull
  public final LinearLayout statusLayout;

  private ItemCarouselRecommendVhMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull LinearLayout infoCounts,
      @NonNull HCCircleImageView leftLogo, @NonNull TextView leftName, @NonNull TextView leftScore,
      @NonNull TextView matchInfoCounts, @NonNull TextView matchTime,
      @NonNull TextView operationLabel, @NonNull HCCircleImageView rightLogo,
      @NonNull TextView rightName, @NonNull TextView rightScore, @NonNull TextView score,
      @NonNull TextView secretInfoCounts, @NonNull StatusTextView vStatus,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.category = category;
    this.infoCounts = infoCounts;
    this.leftLogo = leftLogo;
    this.leftName = leftName;
    this.leftScore = leftScore;
    this.matchInfoCounts = matchInfoCounts;
    this.matchTime = matchTime;
    this.operationLabel = operationLabel;
    this.rightLogo = rightLogo;
    this.rightName = rightName;
    this.rightScore = rightScore;
    this.score = score;
    this.secretInfoCounts = secretInfoCounts;
    this.vStatus = vStatus;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is the row container itself. Lookups search only beneath it, which is what lets two
   * rows reuse the same inner ids.
   */
  @NonNull
  public static ItemCarouselRecommendVhMatchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block can read the id that failed.
    int id;
    // A break from this block skips the return and lands on the throw.
    missingId: {
      id = R.id.vCategory;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.vInfoCounts;
      // Assigned as a LinearLayout. A view of another class with this id throws ClassCastException
      // instead of breaking out.
      LinearLayout infoCounts = ViewBindings.findChildViewById(rootView, id);
      if (infoCounts == null) {
        break missingId;
      }

      id = R.id.vLeftLogo;
      // The generic lookup result is cast on assignment to HCCircleImageView, the same as
      // rightLogo below.
      HCCircleImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
      if (leftLogo == null) {
        break missingId;
      }

      id = R.id.vLeftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.vLeftScore;
      TextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.vMatchInfoCounts;
      TextView matchInfoCounts = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoCounts == null) {
        break missingId;
      }

      id = R.id.vMatchTime;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.vOperationLabel;
      TextView operationLabel = ViewBindings.findChildViewById(rootView, id);
      if (operationLabel == null) {
        break missingId;
      }

      id = R.id.vRightLogo;
      HCCircleImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
      if (rightLogo == null) {
        break missingId;
      }

      id = R.id.vRightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.vRightScore;
      TextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.vScore;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.vSecretInfoCounts;
      // Example: if the first twelve lookups succeed and vSecretInfoCounts is absent, id is
      // R.id.vSecretInfoCounts at the break. When bind is called from the parent binding, the
      // exception escapes before the parent reaches vMatch2.
      TextView secretInfoCounts = ViewBindings.findChildViewById(rootView, id);
      if (secretInfoCounts == null) {
        break missingId;
      }

      // vStatus is typed as StatusTextView. A view with this id of another class fails the
      // assignment with ClassCastException instead of breaking out.
      id = R.id.vStatus;
      StatusTextView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vStatusLayout;
      // This is the last lookup. After it, only the root cast can still fail.
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The cast requires the row container to be a ConstraintLayout, and it throws
      // ClassCastException after every child lookup has passed.
      return new ItemCarouselRecommendVhMatchBinding((ConstraintLayout) rootView, category,
          infoCounts, leftLogo, leftName, leftScore, matchInfoCounts, matchTime, operationLabel,
          rightLogo, rightName, rightScore, score, secretInfoCounts, vStatus, statusLayout);
    }
    // Converts the failing integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever getting a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
