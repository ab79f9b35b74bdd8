/*
 * Exposes a TextView as the root of a view binding, returned from its one private field.
 */
package com.netease.lottery.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupExponentialModelTipsBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
