/*
 * Provides an HCImageView as the root of a view binding; getRoot returns the rootView field
 * unchanged.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.widget.theme.HCImageView;

public final class CompetitionLivePopRightBinding implements ViewBinding {
  @NonNull
  private HCImageView rootView;

  @Override
  @NonNull
  public HCImageView getRoot() {
    return rootView;
  }

}
