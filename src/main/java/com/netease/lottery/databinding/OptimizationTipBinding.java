/*
 * Gives the binding's root, an HCImageView, through the ViewBinding getRoot accessor; no child
 * views are bound here.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.widget.theme.HCImageView;

public final class OptimizationTipBinding implements ViewBinding {
  @NonNull
  private HCImageView rootView;

  @Override
  @NonNull
  public HCImageView getRoot() {
    return rootView;
  }
}
