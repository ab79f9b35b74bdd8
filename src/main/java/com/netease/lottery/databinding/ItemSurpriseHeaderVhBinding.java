/*
 * Binds a LinearLayout-rooted header item to two required LinearLayout children. bind finds
 * vEndHeader before vStartHeader and passes both to the private constructor. When either is
 * absent, it throws a NullPointerException naming the first one not found.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemSurpriseHeaderVhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both headers are LinearLayouts, taken from vEndHeader and vStartHeader respectively.
   */
  @NonNull
  public final LinearLayout endHeader;

  @NonNull
  public final LinearLayout startHeader;

  private ItemSurpriseHeaderVhBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endHeader, @NonNull LinearLayout startHeader) {
    this.rootView = rootView;
    this.endHeader = endHeader;
    this.startHeader = startHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurpriseHeaderVhBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so a break carries out the failing ID. Example: if
    // vEndHeader is absent, the exception names it and vStartHeader is never searched, even if
    // that child is also absent.
    missingId: {
      id = R.id.vEndHeader;
      LinearLayout endHeader = ViewBindings.findChildViewById(rootView, id);
      if (endHeader == null) {
        break missingId;
      }

      id = R.id.vStartHeader;
      LinearLayout startHeader = ViewBindings.findChildViewById(rootView, id);
      if (startHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSurpriseHeaderVhBinding((LinearLayout) rootView, endHeader, startHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
