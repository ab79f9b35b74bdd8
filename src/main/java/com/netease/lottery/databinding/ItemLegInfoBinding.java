/*
 * Implements ViewBinding for a LinearLayout-rooted item; getRoot returns the rootLayout field as
 * it stands.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLegInfoBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the field without any lookup or cast.
    return rootLayout;
  }
}
