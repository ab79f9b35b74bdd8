/*
 * Holds typed references to a ConstraintLayout root and eight views under it, looked up once so
 * callers can use the fields instead of repeated searches. bind walks the eight child ids in a
 * fixed order, stops at the first one it cannot find and throws NullPointerException with that
 * id's resource name. When all are found, bind casts the root to ConstraintLayout and passes
 * everything to the private constructor. getRoot then returns that same root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Instances exist only through bind, since the constructor is private; every field is final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class ItemAdBigImageBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView adImage;

  @NonNull
  public final ConstraintLayout protectionPlanContent;

  @NonNull
  public final TextView protectionPlanCountText;

  @NonNull
  public final ProgressBar protectionPlanProgress;

  @NonNull
  public final TextView protectionPlanProgressText;

  @NonNull
  public final TextView protectionPlanReachText;

  @NonNull
  public final HCImageView protectionPlanTitle;

  @NonNull
  public final HCImageView seeIcon;

  private ItemAdBigImageBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView adImage,
      @NonNull ConstraintLayout protectionPlanContent, @NonNull TextView protectionPlanCountText,
      @NonNull ProgressBar protectionPlanProgress, @NonNull TextView protectionPlanProgressText,
      @NonNull TextView protectionPlanReachText, @NonNull HCImageView protectionPlanTitle,
      @NonNull HCImageView seeIcon) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.protectionPlanContent = protectionPlanContent;
    this.protectionPlanCountText = protectionPlanCountText;
    this.protectionPlanProgress = protectionPlanProgress;
    this.protectionPlanProgressText = protectionPlanProgressText;
    this.protectionPlanReachText = protectionPlanReachText;
    this.protectionPlanTitle = protectionPlanTitle;
    this.seeIcon = seeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id; a root that is not a ConstraintLayout
   * fails with ClassCastException only after every child has been found, because the cast sits in
   * the return statement.
   */
  @NonNull
  public static ItemAdBigImageBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    // Lookups run in this order, so when several children are absent the error names the earliest
    // one; for example, with vProtectionPlanCountText and vSee both missing, id still holds
    // R.id.vProtectionPlanCountText at the break and the later lookups never run.
    missingId: {
      id = R.id.vAdImage;
      HCImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.vProtectionPlanContent;
      ConstraintLayout protectionPlanContent = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlanContent == null) {
        break missingId;
      }

      id = R.id.vProtectionPlanCountText;
      TextView protectionPlanCountText = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlanCountText == null) {
        break missingId;
      }

      id = R.id.vProtectionPlanProgress;
      ProgressBar protectionPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlanProgress == null) {
        break missingId;
      }

      id = R.id.vProtectionPlanProgressText;
      TextView protectionPlanProgressText = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlanProgressText == null) {
        break missingId;
      }

      id = R.id.vProtectionPlanReachText;
      TextView protectionPlanReachText = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlanReachText == null) {
        break missingId;
      }

      id = R.id.vProtectionPlanTitle;
      HCImageView protectionPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (protectionPlanTitle == null) {
        break missingId;
      }

      id = R.id.vSee;
      HCImageView seeIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeIcon == null) {
        break missingId;
      }

      return new ItemAdBigImageBinding((ConstraintLayout) rootView, adImage,
          protectionPlanContent, protectionPlanCountText, protectionPlanProgress,
          protectionPlanProgressText, protectionPlanReachText, protectionPlanTitle, seeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
