/*
 * Holds one root LinearLayout and returns that same field from both getRootLayout and the
 * ViewBinding getRoot method.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemExpRecommendBinding implements ViewBinding {
  private LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
