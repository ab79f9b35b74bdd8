/*
 * Holds a single TextView as the binding root and returns it from getRoot; it has no children to
 * bind.
 */
package com.netease.lottery.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExpertGoodAtViewBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
