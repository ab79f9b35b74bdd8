/*
 * Implements ViewBinding with a getRoot that returns the rootView field as a RecyclerView; no
 * child fields are bound.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TabExpertViewpagerItemBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
