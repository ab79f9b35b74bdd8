/*
 * Exposes a NestedScrollView as this binding's root through getRoot; it holds no references to
 * child views.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NetworkErrorNestedscrollviewLayoutBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
