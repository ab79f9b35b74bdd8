/*
 * Gives typed access to three text views of the layout_map_info_window layout and to its
 * ConstraintLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates the tree and hands it to bind, which finds each text view by ID and
 * builds the binding, or throws naming the first ID it cannot find.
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

import com.netease.lotterynews.R;

public final class LayoutMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final TextView togo;

  private LayoutMapInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shopAddress, @NonNull TextView shopTitle, @NonNull TextView togo) {
    this.rootView = rootView;
    this.shopAddress = shopAddress;
    this.shopTitle = shopTitle;
    this.togo = togo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so placing the view is left
   * to the caller.
   */
  @NonNull
  public static LayoutMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent; passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names drop the iw prefix of their IDs. Lookups run in the order address, title,
      // togo, and id follows the current one for the error message.
      id = R.id.iwShopAddress;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.iwShopTitle;
      TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.iwTogo;
      TextView togo = ViewBindings.findChildViewById(rootView, id);
      if (togo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutMapInfoWindowBinding((ConstraintLayout) rootView, shopAddress, shopTitle,
          togo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
