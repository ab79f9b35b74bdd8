/*
 * Implements ViewBinding for a layout whose root is a RadioButton, which getRoot returns as that
 * narrowed type.
 */
package com.netease.lottery.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MradiobuttonBinding implements ViewBinding {
  @NonNull
  private RadioButton rootView;

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }
}
