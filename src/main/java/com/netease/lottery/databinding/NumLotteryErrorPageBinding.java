package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;

public final class NumLotteryErrorPageBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public NestedScrollNetworkErrorView errorView;

  /**
   * Returns the root as a ConstraintLayout. The covariant override spares callers a cast from
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
