/*
 * Implements ViewBinding for a layout whose root is a single TextView; getRoot returns that field
 * and binds nothing else.
 */
package com.netease.lottery.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFirstShowNewPlayerTipsBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
