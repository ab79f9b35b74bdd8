/*
 * Implements the ViewBinding contract by handing back the stored RelativeLayout field as the root
 * view; it declares no child view fields.
 */
package com.netease.lottery.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentLeagueTotalLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
