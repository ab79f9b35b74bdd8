/*
 * Gives the RelativeLayout stored in rootView as the binding's root. No child views or factory
 * method are declared here.
 */
package com.netease.lottery.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageViewerLayoutBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
