/*
 * Binds a layout whose root is a LinearLayout holding a NetworkErrorView, giving callers typed
 * access to both. Only bind is offered: the caller supplies an already inflated root, and bind
 * finds the child by R.id.mNetworkErrorView before constructing the binding. If that child is
 * absent, bind throws and names the missing id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class CompetitionFollowErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  private CompetitionFollowErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkErrorView networkErrorView) {
    this.rootView = rootView;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionFollowErrorPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, which reports id by its
    // resource name.
    missingId: {
      id = R.id.mNetworkErrorView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException.
      return new CompetitionFollowErrorPageBinding((LinearLayout) rootView, networkErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
