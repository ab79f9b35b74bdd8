/*
 * Binds a LinearLayout root to a single MagicIndicator child. bind searches beneath the root for
 * the view with id vMagicIndicator and throws a NullPointerException naming that id if it is
 * absent. Otherwise it wraps both views, and getRoot returns the root.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lotterynews.R;

public final class TabLayoutMagicIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator vMagicIndicator;

  private TabLayoutMagicIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator vMagicIndicator) {
    this.rootView = rootView;
    this.vMagicIndicator = vMagicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast on success means rootView must be a LinearLayout; a root of another type fails with
   * ClassCastException even when the indicator exists.
   */
  @NonNull
  public static TabLayoutMagicIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before the lookup so that the code after the block can report it.
    missingId: {
      id = R.id.vMagicIndicator;
      MagicIndicator vMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vMagicIndicator == null) {
        break missingId;
      }

      return new TabLayoutMagicIndicatorBinding((LinearLayout) rootView, vMagicIndicator);
    }
    // Turns vMagicIndicator's integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
