/*
 * Binds a LinearLayout root that must contain a NetworkErrorView under the id network_view; bind
 * either returns a binding holding both views or throws a NullPointerException naming that id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class SchemeDetailListErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkErrorView networkView;

  private SchemeDetailListErrorPageBinding(@NonNull LinearLayout rootView,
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
  public static SchemeDetailListErrorPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.network_view;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException even
      // though the child was found.
      return new SchemeDetailListErrorPageBinding((LinearLayout) rootView, networkView);
    }
    // Reached only when the single lookup returned null; the message carries the id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
