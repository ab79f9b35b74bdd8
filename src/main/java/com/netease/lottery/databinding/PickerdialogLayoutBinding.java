/*
 * Holds a LinearLayout root and returns it from getRoot, satisfying ViewBinding without any
 * child-view fields.
 */
package com.netease.lottery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PickerdialogLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }
}
