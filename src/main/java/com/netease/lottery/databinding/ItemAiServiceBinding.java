/*
 * Binds a LinearLayout root and six child views: two HCImageViews, a FrameLayout and three
 * TextViews. bind searches for vAiCardEnter, vAiService, vAiServiceTitle, vCouponChoosed,
 * vLessCounts and vLessUnit in that order, breaks out at the first one missing and throws
 * NullPointerException naming it. Otherwise it builds the binding, and getRoot returns the root it
 * was given.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Only bind can create an instance; its fields are final and all non-null once construction
 * succeeds.
 */
public final class ItemAiServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView aiCardEnter;

  @NonNull
  public final FrameLayout aiService;

  @NonNull
  public final TextView aiServiceTitle;

  @NonNull
  public final HCImageView couponChoosed;

  @NonNull
  public final TextView lessCounts;

  @NonNull
  public final TextView lessUnit;

  private ItemAiServiceBinding(@NonNull LinearLayout rootView, @NonNull HCImageView aiCardEnter,
      @NonNull FrameLayout aiService, @NonNull TextView aiServiceTitle,
      @NonNull HCImageView couponChoosed, @NonNull TextView lessCounts,
      @NonNull TextView lessUnit) {
    this.rootView = rootView;
    this.aiCardEnter = aiCardEnter;
    this.aiService = aiService;
    this.aiServiceTitle = aiServiceTitle;
    this.couponChoosed = couponChoosed;
    this.lessCounts = lessCounts;
    this.lessUnit = lessUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiServiceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    int id;
    // Each step sets id before searching, so whichever lookup fails, the shared id names that
    // view; with vCouponChoosed and vLessUnit both missing, the break at vCouponChoosed wins and
    // vLessCounts and vLessUnit are not searched.
    missingId: {
      id = R.id.vAiCardEnter;
      HCImageView aiCardEnter = ViewBindings.findChildViewById(rootView, id);
      if (aiCardEnter == null) {
        break missingId;
      }

      id = R.id.vAiService;
      FrameLayout aiService = ViewBindings.findChildViewById(rootView, id);
      if (aiService == null) {
        break missingId;
      }

      id = R.id.vAiServiceTitle;
      TextView aiServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiServiceTitle == null) {
        break missingId;
      }

      id = R.id.vCouponChoosed;
      HCImageView couponChoosed = ViewBindings.findChildViewById(rootView, id);
      if (couponChoosed == null) {
        break missingId;
      }

      id = R.id.vLessCounts;
      TextView lessCounts = ViewBindings.findChildViewById(rootView, id);
      if (lessCounts == null) {
        break missingId;
      }

      id = R.id.vLessUnit;
      TextView lessUnit = ViewBindings.findChildViewById(rootView, id);
      if (lessUnit == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all six finds succeed; a root of another type throws
      // ClassCastException here.
      return new ItemAiServiceBinding((LinearLayout) rootView, aiCardEnter, aiService,
          aiServiceTitle, couponChoosed, lessCounts, lessUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
