/*
 * Binds a coupon title header, rooted at a ConstraintLayout, to its size and title text views.
 * bind checks vCouponSize and then vCouponTitle, and throws a NullPointerException naming the
 * first absent id. Otherwise it builds the binding, whose getRoot returns the view that was passed
 * in.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemCouponTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView couponSize;

  @NonNull
  public final TextView couponTitle;

  private ItemCouponTitleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView couponSize, @NonNull TextView couponTitle) {
    this.rootLayout = rootLayout;
    this.couponSize = couponSize;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCouponTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If vCouponSize is missing, vCouponTitle is never looked up, so only the first missing id is
    // ever reported.
    missingId: {
      id = R.id.vCouponSize;
      TextView couponSize = ViewBindings.findChildViewById(rootView, id);
      if (couponSize == null) {
        break missingId;
      }

      id = R.id.vCouponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This is reached only
      // after both lookups succeed.
      return new ItemCouponTitleBinding((ConstraintLayout) rootView, couponSize, couponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
