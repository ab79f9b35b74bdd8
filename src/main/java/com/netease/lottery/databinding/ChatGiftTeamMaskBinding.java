/*
 * Keeps a ConstraintLayout as the binding root and returns it from getRoot as the narrower
 * ViewBinding type.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChatGiftTeamMaskBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
