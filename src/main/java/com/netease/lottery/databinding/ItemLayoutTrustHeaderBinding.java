/*
 * Wraps a layout whose root is a FrameLayout and which needs no child views; bind only casts and
 * stores that root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLayoutTrustHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  private ItemLayoutTrustHeaderBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLayoutTrustHeaderBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemLayoutTrustHeaderBinding((FrameLayout) rootView);
  }
}
