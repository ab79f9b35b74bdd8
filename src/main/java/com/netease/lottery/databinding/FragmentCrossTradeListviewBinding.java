/*
 * Holds a FrameLayout root and hands it back from getRoot, narrowing the View type ViewBinding
 * declares.
 */
package com.netease.lottery.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCrossTradeListviewBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
