/*
 * Exposes a TextView as the root of a view binding; getRoot returns the stored rootView field as
 * it is.
 */
package com.netease.lottery.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompetitionDetailTopSurpriseBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
