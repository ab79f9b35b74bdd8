/*
 * Exposes a RelativeLayout root only through getRoot, which returns the private rootView field;
 * the class declares no child view fields.
 */
package com.netease.lottery.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
