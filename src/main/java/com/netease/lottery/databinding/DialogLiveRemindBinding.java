/*
 * Meets the ViewBinding contract with a public no-argument constructor and a getRoot that returns
 * the stored root field.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLiveRemindBinding implements ViewBinding {


  @NonNull
  private  ConstraintLayout root;

  public DialogLiveRemindBinding() {

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
