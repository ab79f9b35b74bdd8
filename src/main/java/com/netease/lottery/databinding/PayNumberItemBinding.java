/*
 * Binds a FrameLayout root to a nested FrameLayout and three TextViews, found by vBackground,
 * vNumber, vPrice and vTips. Only bind creates instances. It checks the four ids in that order and
 * throws a NullPointerException that names the first absent one. It throws a ClassCastException
 * when the root is not a FrameLayout.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class PayNumberItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up separately from rootView by R.id.vBackground; bind requires it to be a FrameLayout
   * as well.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tips;

  private PayNumberItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull TextView number, @NonNull TextView price, @NonNull TextView tips) {
    this.rootView = rootView;
    this.background = background;
    this.number = number;
    this.price = price;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayNumberItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.vBackground;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.vNumber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.vPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the cast requires the root itself to be
      // a FrameLayout.
      return new PayNumberItemBinding((FrameLayout) rootView, background, number, price, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
