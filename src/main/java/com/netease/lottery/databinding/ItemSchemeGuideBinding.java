/*
 * Binds a ConstraintLayout-rooted item to one required TextView. bind returns the binding when
 * that child exists and otherwise throws a NullPointerException carrying its resource name.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemSchemeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with ID vToSchemeOrVipInfo; the field name drops both the v and the To.
   */
  @NonNull
  public final TextView schemeOrVipInfo;

  private ItemSchemeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView schemeOrVipInfo) {
    this.rootView = rootView;
    this.schemeOrVipInfo = schemeOrVipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only just before the break, so it is always set when control reaches the
    // resource lookup after the block.
    missingId: {
      TextView schemeOrVipInfo = ViewBindings.findChildViewById(rootView, R.id.vToSchemeOrVipInfo);
      if (schemeOrVipInfo == null) {
        id = R.id.vToSchemeOrVipInfo;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSchemeGuideBinding((ConstraintLayout) rootView, schemeOrVipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
