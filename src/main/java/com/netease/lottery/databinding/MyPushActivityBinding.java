/*
 * Holds the root LinearLayout of the my_push_activity layout and fourteen of its child views, so
 * callers can reach them as fields instead of calling findViewById each time. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up each required id in a fixed order and
 * builds an instance only when every lookup succeeds. Otherwise it throws, naming the first id it
 * could not find. Every field is final once the private constructor has run.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class MyPushActivityBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final HCImageView beAboutToScheme;

  @NonNull
  public final LinearLayout fiveStartPush;

  @NonNull
  public final HCImageView fiveStartPushOpenImg;

  @NonNull
  public final TextView fiveStartPushTime;

  @NonNull
  public final TextView fiveStartPushTips;

  @NonNull
  public final LinearLayout followExpertLayout;

  @NonNull
  public final TextView followExpertText;

  @NonNull
  public final HCImageView openPush;

  @NonNull
  public final HCImageView openTrouble;

  @NonNull
  public final HCImageView relotteryIndex;

  @NonNull
  public final RelativeLayout relotteryIndexLayout;

  @NonNull
  public final TextView relotteryIndexLayoutTips;

  @NonNull
  public final TextView relotteryIndexTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private MyPushActivityBinding(@NonNull LinearLayout rootView, @NonNull HCImageView back,
      @NonNull HCImageView beAboutToScheme, @NonNull LinearLayout fiveStartPush,
      @NonNull HCImageView fiveStartPushOpenImg, @NonNull TextView fiveStartPushTime,
      @NonNull TextView fiveStartPushTips, @NonNull LinearLayout followExpertLayout,
      @NonNull TextView followExpertText, @NonNull HCImageView openPush,
      @NonNull HCImageView openTrouble, @NonNull HCImageView relotteryIndex,
      @NonNull RelativeLayout relotteryIndexLayout, @NonNull TextView relotteryIndexLayoutTips,
      @NonNull TextView relotteryIndexTime) {
    this.rootView = rootView;
    this.back = back;
    this.beAboutToScheme = beAboutToScheme;
    this.fiveStartPush = fiveStartPush;
    this.fiveStartPushOpenImg = fiveStartPushOpenImg;
    this.fiveStartPushTime = fiveStartPushTime;
    this.fiveStartPushTips = fiveStartPushTips;
    this.followExpertLayout = followExpertLayout;
    this.followExpertText = followExpertText;
    this.openPush = openPush;
    this.openTrouble = openTrouble;
    this.relotteryIndex = relotteryIndex;
    this.relotteryIndexLayout = relotteryIndexLayout;
    this.relotteryIndexLayoutTips = relotteryIndexLayoutTips;
    this.relotteryIndexTime = relotteryIndexTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and whoever uses
   * getRoot must place it.
   */
  @NonNull
  public static MyPushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, but attach is always
    // false. Attaching is done below with addView, so that bind receives the inflated root and not
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.my_push_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPushActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // A labeled block: any failed lookup breaks past the return to the error path below. Lookups
    // run in field order, so if both vBack and vOpenPush were absent, only vBack would be
    // reported.
    missingId: {
      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vBeAboutToScheme;
      HCImageView beAboutToScheme = ViewBindings.findChildViewById(rootView, id);
      if (beAboutToScheme == null) {
        break missingId;
      }

      id = R.id.vFiveStartPush;
      LinearLayout fiveStartPush = ViewBindings.findChildViewById(rootView, id);
      if (fiveStartPush == null) {
        break missingId;
      }

      id = R.id.vFiveStartPushOpenImg;
      HCImageView fiveStartPushOpenImg = ViewBindings.findChildViewById(rootView, id);
      if (fiveStartPushOpenImg == null) {
        break missingId;
      }

      id = R.id.vFiveStartPushTime;
      TextView fiveStartPushTime = ViewBindings.findChildViewById(rootView, id);
      if (fiveStartPushTime == null) {
        break missingId;
      }

      id = R.id.vFiveStartPushTips;
      TextView fiveStartPushTips = ViewBindings.findChildViewById(rootView, id);
      if (fiveStartPushTips == null) {
        break missingId;
      }

      id = R.id.vFollowExpertLayout;
      LinearLayout followExpertLayout = ViewBindings.findChildViewById(rootView, id);
      if (followExpertLayout == null) {
        break missingId;
      }

      id = R.id.vFollowExpertText;
      TextView followExpertText = ViewBindings.findChildViewById(rootView, id);
      if (followExpertText == null) {
        break missingId;
      }

      id = R.id.vOpenPush;
      HCImageView openPush = ViewBindings.findChildViewById(rootView, id);
      if (openPush == null) {
        break missingId;
      }

      id = R.id.vOpenTrouble;
      HCImageView openTrouble = ViewBindings.findChildViewById(rootView, id);
      if (openTrouble == null) {
        break missingId;
      }

      id = R.id.vRelotteryIndex;
      HCImageView relotteryIndex = ViewBindings.findChildViewById(rootView, id);
      if (relotteryIndex == null) {
        break missingId;
      }

      id = R.id.vRelotteryIndexLayout;
      RelativeLayout relotteryIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (relotteryIndexLayout == null) {
        break missingId;
      }

      id = R.id.vRelotteryIndexLayoutTips;
      TextView relotteryIndexLayoutTips = ViewBindings.findChildViewById(rootView, id);
      if (relotteryIndexLayoutTips == null) {
        break missingId;
      }

      id = R.id.vRelotteryIndexTime;
      TextView relotteryIndexTime = ViewBindings.findChildViewById(rootView, id);
      if (relotteryIndexTime == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new MyPushActivityBinding((LinearLayout) rootView, back, beAboutToScheme,
          fiveStartPush, fiveStartPushOpenImg, fiveStartPushTime, fiveStartPushTips,
          followExpertLayout, followExpertText, openPush, openTrouble, relotteryIndex,
          relotteryIndexLayout, relotteryIndexLayoutTips, relotteryIndexTime);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a failure on
    // vOpenTrouble gives a message ending in id/vOpenTrouble.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
