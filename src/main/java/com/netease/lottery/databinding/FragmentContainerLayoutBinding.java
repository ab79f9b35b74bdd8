/*
 * Holds a RootView in a private field and hands it back from getRoot, meeting the ViewBinding
 * contract.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.widget.RootView;

public final class FragmentContainerLayoutBinding implements ViewBinding {
  @NonNull
  private RootView rootView;

  @Override
  @NonNull
  public RootView getRoot() {
    return rootView;
  }
}
