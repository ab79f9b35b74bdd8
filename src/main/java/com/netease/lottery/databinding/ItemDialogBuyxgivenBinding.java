/*
 * Binds a LinearLayout-rooted coupon row to its cost LinearLayout and five text views, and can
 * inflate that layout itself. inflate builds the view from item_dialog_buyxgiven, adds it to the
 * parent when asked, then calls bind. bind looks up six ids in order and throws a
 * NullPointerException naming the first one absent. The result holds the views, and getRoot
 * returns the inflated or passed root.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemDialogBuyxgivenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as LinearLayout, unlike the TextView fields, so the view under vCouponCost has to be
   * one, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout couponCost;

  @NonNull
  public final TextView couponCount;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final TextView couponPriceText;

  @NonNull
  public final TextView couponSource;

  @NonNull
  public final TextView couponTypeText;

  private ItemDialogBuyxgivenBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout couponCost, @NonNull TextView couponCount,
      @NonNull TextView couponDate, @NonNull TextView couponPriceText,
      @NonNull TextView couponSource, @NonNull TextView couponTypeText) {
    this.rootLayout = rootLayout;
    this.couponCost = couponCost;
    this.couponCount = couponCount;
    this.couponDate = couponDate;
    this.couponPriceText = couponPriceText;
    this.couponSource = couponSource;
    this.couponTypeText = couponTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDialogBuyxgivenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first null. If vCouponDate is missing, id holds vCouponDate and the three later
    // ids are never checked.
    missingId: {
      id = R.id.vCouponCost;
      LinearLayout couponCost = ViewBindings.findChildViewById(rootView, id);
      if (couponCost == null) {
        break missingId;
      }

      id = R.id.vCouponCount;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.vCouponDate;
      TextView couponDate = ViewBindings.findChildViewById(rootView, id);
      if (couponDate == null) {
        break missingId;
      }

      id = R.id.vCouponPriceText;
      TextView couponPriceText = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceText == null) {
        break missingId;
      }

      id = R.id.vCouponSource;
      TextView couponSource = ViewBindings.findChildViewById(rootView, id);
      if (couponSource == null) {
        break missingId;
      }

      id = R.id.vCouponTypeText;
      TextView couponTypeText = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDialogBuyxgivenBinding((LinearLayout) rootView, couponCost, couponCount,
          couponDate, couponPriceText, couponSource, couponTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Gives callers a bound view, attached or not, in one call. The root always goes through bind,
   * so a layout missing a child throws from here too.
   */
  @NonNull
  public static ItemDialogBuyxgivenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. When parent is null, the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.item_dialog_buyxgiven, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, and bind runs on the same root whether or not
      // this branch is taken.
      parent.addView(root);
    }
    return bind(root);
  }
}
