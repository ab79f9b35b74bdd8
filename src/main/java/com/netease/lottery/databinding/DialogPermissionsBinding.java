/*
 * Exposes a TitleToolBar as the root of a view binding, returned straight from its one private
 * field.
 */
package com.netease.lottery.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.lottery.widget.TitleToolBar;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private TitleToolBar rootView;

  @Override
  @NonNull
  public TitleToolBar getRoot() {
    return rootView;
  }
}
