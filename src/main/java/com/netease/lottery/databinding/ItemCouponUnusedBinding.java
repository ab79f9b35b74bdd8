/*
 * Binds a RelativeLayout-rooted unused-coupon item to its single HCImageView, found under
 * vChooseImg. bind throws a NullPointerException with the id's resource name when that view is
 * absent. Otherwise it casts the root and wraps both views.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemCouponUnusedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final HCImageView chooseImg;

  private ItemCouponUnusedBinding(@NonNull RelativeLayout rootLayout,
      @NonNull HCImageView chooseImg) {
    this.rootLayout = rootLayout;
    this.chooseImg = chooseImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCouponUnusedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, the error path can only ever report vChooseImg.
    missingId: {
      id = R.id.vChooseImg;
      HCImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing child is reported before a root of the
      // wrong class.
      return new ItemCouponUnusedBinding((RelativeLayout) rootView, chooseImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
