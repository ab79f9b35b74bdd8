/*
 * Gives typed access to three views of the scheme_item_earning_view layout, either by inflating it
 * through inflate or by wrapping an existing root with bind. inflate always ends in bind, so both
 * paths share the same lookups and the same exception when a view is missing.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class SchemeItemEarningViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView bg;

  @NonNull
  public final TextView earning;

  @NonNull
  public final TextView earningName;

  private SchemeItemEarningViewBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView bg,
      @NonNull TextView earning, @NonNull TextView earningName) {
    this.rootView = rootView;
    this.bg = bg;
    this.earning = earning;
    this.earningName = earningName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeItemEarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the returned view, which
    // bind needs in order to cast it; parent, possibly null, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.scheme_item_earning_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeItemEarningViewBinding bind(@NonNull View rootView) {
    // id holds the last id tried; with three lookups, a missing vEarning, for instance, leaves id
    // at R.id.vEarning and skips the vEarningName check.
    int id;
    missingId: {
      id = R.id.vBG;
      HCImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.vEarning;
      TextView earning = ViewBindings.findChildViewById(rootView, id);
      if (earning == null) {
        break missingId;
      }

      id = R.id.vEarningName;
      TextView earningName = ViewBindings.findChildViewById(rootView, id);
      if (earningName == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SchemeItemEarningViewBinding((ConstraintLayout) rootView, bg, earning, earningName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
