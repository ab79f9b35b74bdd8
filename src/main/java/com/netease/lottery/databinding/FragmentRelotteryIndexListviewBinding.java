/*
 * Binds the fragment_relottery_index_listview layout, a LinearLayout root with four required
 * children. inflate creates the layout, optionally adds it to parent and passes the root to bind.
 * bind resolves each id in order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentRelotteryIndexListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from vRefresh, not vRefreshLayout, so the field name and the layout id differ.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentRelotteryIndexListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView button, @NonNull NetworkErrorView networkView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.button = button;
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelotteryIndexListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attaching is left to the check below, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_relottery_index_listview, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelotteryIndexListviewBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null view: with vButton and vRefresh both absent, the message names
    // only vButton.
    missingId: {
      id = R.id.vButton;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.vNetworkView;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentRelotteryIndexListviewBinding((LinearLayout) rootView, button, networkView,
          recyclerView, refreshLayout);
    }
    // id still holds the lookup that failed, and here it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
