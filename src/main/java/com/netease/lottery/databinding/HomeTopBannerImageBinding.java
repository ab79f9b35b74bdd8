/*
 * Wraps a layout whose root view is itself the banner HCImageView, so getRoot() and bannerImage
 * return the same object.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.widget.theme.HCImageView;

public final class HomeTopBannerImageBinding implements ViewBinding {

  @NonNull
  private final HCImageView rootView;

  @NonNull
  public final HCImageView bannerImage;

  private HomeTopBannerImageBinding(@NonNull HCImageView rootView,
      @NonNull HCImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public HCImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopBannerImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner itself, so no child lookup is made. A root of any other type fails
    // here with ClassCastException.
    HCImageView bannerImage = (HCImageView) rootView;

    return new HomeTopBannerImageBinding((HCImageView) rootView, bannerImage);
  }
}
