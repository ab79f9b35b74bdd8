/*
 * Binds a ConstraintLayout-rooted layout holding one HCImageView found by ID. bind returns the
 * binding when that view exists, and otherwise throws a NullPointerException naming the missing
 * ID.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class HomeServiceTipsImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView tipsImage;

  private HomeServiceTipsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView tipsImage) {
    this.rootView = rootView;
    this.tipsImage = tipsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeServiceTipsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure here always reports vHomeServiceTipsImage. A view of another
      // class under this ID throws ClassCastException instead.
      id = R.id.vHomeServiceTipsImage;
      HCImageView tipsImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsImage == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout.
      return new HomeServiceTipsImageBinding((ConstraintLayout) rootView, tipsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
