/*
 * Exposes a ScrollView as the root of a view binding; getRoot returns the value held in the
 * rootView field.
 */
package com.netease.lottery.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackAddBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
