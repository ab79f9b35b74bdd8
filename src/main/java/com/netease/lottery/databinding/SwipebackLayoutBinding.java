/*
 * getRoot returns the rootView field typed as SwipeBackLayout, meeting the ViewBinding contract;
 * no child views are exposed.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public final class SwipebackLayoutBinding implements ViewBinding {
  @NonNull
  private SwipeBackLayout rootView;

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }
}
