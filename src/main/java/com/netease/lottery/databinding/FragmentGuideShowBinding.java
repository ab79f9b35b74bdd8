/*
 * Exposes a FrameLayout as the root of a view binding; getRoot returns the value held in the
 * rootView field.
 */
package com.netease.lottery.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentGuideShowBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
