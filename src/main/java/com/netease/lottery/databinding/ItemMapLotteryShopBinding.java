/*
 * Exposes a ConstraintLayout root through the ViewBinding getRoot method and holds no references
 * to child views.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMapLotteryShopBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
