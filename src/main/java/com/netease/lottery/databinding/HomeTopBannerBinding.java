/*
 * Wraps an already inflated banner header, binding a Banner and its DrawableIndicator under a
 * ConstraintLayout root. bind is the only way to obtain an instance, since there is no inflate
 * method and the constructor is private. bind fails with the resource name of the first view it
 * cannot find.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public final class HomeTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final DrawableIndicator indicator;

  private HomeTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull DrawableIndicator indicator) {
    this.rootLayout = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeTopBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is vBanner even though the field is named banner; in the same way,
      // vIndicator below fills indicator.
      id = R.id.vBanner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires rootView to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new HomeTopBannerBinding((ConstraintLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
