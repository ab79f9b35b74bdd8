/*
 * Binds fragment_macau_star_listview to a LinearLayout root with a TextView, a NetworkErrorView, a
 * RecyclerView and a SmartRefreshLayout. inflate inflates the resource detached, adds it to parent
 * on request and passes the root to bind. bind looks up the four children by id and builds the
 * binding, or throws naming the first missing id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMacauStarListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vButton;

  @NonNull
  public final NetworkErrorView vNetworkView;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout vRefreshLayout;

  private FragmentMacauStarListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vButton, @NonNull NetworkErrorView vNetworkView,
      @NonNull RecyclerView vRecyclerView, @NonNull SmartRefreshLayout vRefreshLayout) {
    this.rootView = rootView;
    this.vButton = vButton;
    this.vNetworkView = vNetworkView;
    this.vRecyclerView = vRecyclerView;
    this.vRefreshLayout = vRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMacauStarListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_macau_star_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMacauStarListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vButton;
      TextView vButton = ViewBindings.findChildViewById(rootView, id);
      if (vButton == null) {
        break missingId;
      }

      id = R.id.vNetworkView;
      NetworkErrorView vNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (vNetworkView == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // The SmartRefreshLayout field is looked up under the id vRefresh, not vRefreshLayout, so
      // the layout must declare that id; a failure here reports vRefresh's name.
      id = R.id.vRefresh;
      SmartRefreshLayout vRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRefreshLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the bound hierarchy; otherwise
      // ClassCastException is thrown.
      return new FragmentMacauStarListviewBinding((LinearLayout) rootView, vButton, vNetworkView,
          vRecyclerView, vRefreshLayout);
    }
    // id still holds the lookup that returned null, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
