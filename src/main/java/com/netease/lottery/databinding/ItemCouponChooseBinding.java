/*
 * Binds a coupon choice item, rooted at a FrameLayout, to typed references for its five text
 * views, a cost LinearLayout, a RelativeLayout background and an HCImageView. bind looks up the
 * eight child ids in order and throws a NullPointerException naming the first one that is absent.
 * Otherwise it casts the root and hands every view to the private constructor. Callers read the
 * public final fields, and getRoot gives back the view passed to bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemCouponChooseBinding implements ViewBinding {
  /**
   * Same object as the rootView argument to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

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

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final RelativeLayout topBackground;

  /**
   * Held as the HCImageView type, so the child under vCouponChoosed has to be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HCImageView couponChoosed;

  private ItemCouponChooseBinding(@NonNull FrameLayout rootLayout, @NonNull TextView couponCount,
      @NonNull TextView couponDate, @NonNull TextView couponPriceText,
      @NonNull TextView couponSource, @NonNull TextView couponTypeText,
      @NonNull LinearLayout costLayout, @NonNull RelativeLayout topBackground,
      @NonNull HCImageView couponChoosed) {
    this.rootLayout = rootLayout;
    this.couponCount = couponCount;
    this.couponDate = couponDate;
    this.couponPriceText = couponPriceText;
    this.couponSource = couponSource;
    this.couponTypeText = couponTypeText;
    this.costLayout = costLayout;
    this.topBackground = topBackground;
    this.couponChoosed = couponChoosed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Fails fast: a missing child raises NullPointerException with its resource name. A root that is
   * not a FrameLayout raises ClassCastException, but that cast is reached only after all eight
   * lookups succeed.
   */
  @NonNull
  public static ItemCouponChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_count;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.id.coupon_date;
      TextView couponDate = ViewBindings.findChildViewById(rootView, id);
      if (couponDate == null) {
        break missingId;
      }

      id = R.id.coupon_price_text;
      TextView couponPriceText = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceText == null) {
        break missingId;
      }

      id = R.id.coupon_source;
      TextView couponSource = ViewBindings.findChildViewById(rootView, id);
      if (couponSource == null) {
        break missingId;
      }

      id = R.id.coupon_type_text;
      TextView couponTypeText = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeText == null) {
        break missingId;
      }

      // The field name and the id differ here, so search for ll_coupon_cost, not costLayout, when
      // editing the layout.
      id = R.id.ll_coupon_cost;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.top_background;
      RelativeLayout topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.vCouponChoosed;
      HCImageView couponChoosed = ViewBindings.findChildViewById(rootView, id);
      if (couponChoosed == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which the constructor's NonNull
      // parameters rely on.
      return new ItemCouponChooseBinding((FrameLayout) rootView, couponCount, couponDate,
          couponPriceText, couponSource, couponTypeText, costLayout, topBackground, couponChoosed);
    }
    // id still holds the lookup that broke out. If only top_background is absent, for example, the
    // message names top_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
