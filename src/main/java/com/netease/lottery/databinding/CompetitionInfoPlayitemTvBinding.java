/*
 * Exposes a TextView as this binding's root; getRoot simply hands back the stored rootView field.
 */
package com.netease.lottery.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompetitionInfoPlayitemTvBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
