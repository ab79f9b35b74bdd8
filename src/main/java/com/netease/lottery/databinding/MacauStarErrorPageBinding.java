/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required
 * NetworkErrorView. The caller inflates the view and passes it to bind, which finds the child by
 * id and keeps both references. A missing child makes bind throw instead of returning a partial
 * binding.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class MacauStarErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkErrorView networkView;

  private MacauStarErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkErrorView networkView) {
    this.rootView = rootView;
    this.networkView = networkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacauStarErrorPageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id holding the id that was not found.
    missingId: {
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      return new MacauStarErrorPageBinding((LinearLayout) rootView, networkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
