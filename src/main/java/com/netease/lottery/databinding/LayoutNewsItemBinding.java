/*
 * Exposes the LinearLayout held in the private rootView field through getRoot, as ViewBinding
 * requires.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNewsItemBinding implements ViewBinding {

  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
