/*
 * Keeps one LinearLayout root and returns it both through its typed getter and as the generic
 * ViewBinding root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityEditAskBinding implements ViewBinding {
  private LinearLayout rootLayout;

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
