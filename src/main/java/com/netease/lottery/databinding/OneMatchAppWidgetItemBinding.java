/*
 * Gives the binding's RelativeLayout root through the ViewBinding getRoot accessor; no child views
 * are bound here.
 */
package com.netease.lottery.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OneMatchAppWidgetItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
