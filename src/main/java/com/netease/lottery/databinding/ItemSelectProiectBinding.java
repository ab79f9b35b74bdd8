/*
 * Binds a LinearLayout-rooted item to one required HomeFilterView child found at vItemFilterView.
 * bind returns the binding when that child exists and otherwise throws a NullPointerException
 * naming its resource.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.selectprojectitemview.HomeFilterView;
import com.netease.lotterynews.R;

public final class ItemSelectProiectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child's class comes from the homepager view holder package rather than the platform or
   * androidx.
   */
  @NonNull
  public final HomeFilterView itemFilterView;

  private ItemSelectProiectBinding(@NonNull LinearLayout rootView,
      @NonNull HomeFilterView itemFilterView) {
    this.rootView = rootView;
    this.itemFilterView = itemFilterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProiectBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only right before the break, so it is set whenever control reaches the
    // resource lookup after the block.
    missingId: {
      HomeFilterView itemFilterView = ViewBindings.findChildViewById(rootView, R.id.vItemFilterView);
      if (itemFilterView == null) {
        id = R.id.vItemFilterView;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectProiectBinding((LinearLayout) rootView, itemFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
