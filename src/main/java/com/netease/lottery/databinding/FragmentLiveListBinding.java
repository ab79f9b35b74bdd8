/*
 * Binds fragment_live_list to a ConstraintLayout root holding a NetworkErrorView, a RecyclerView
 * and a SmartRefreshLayout. inflate builds the hierarchy and delegates to bind. bind resolves the
 * three children by id and constructs the binding, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView vError;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout vRefreshLayout;

  private FragmentLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView vError, @NonNull RecyclerView vRecyclerView,
      @NonNull SmartRefreshLayout vRefreshLayout) {
    this.rootView = rootView;
    this.vError = vError;
    this.vRecyclerView = vRecyclerView;
    this.vRefreshLayout = vRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is in charge of placing getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView leaves attaching to this method; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run vError, then vRecyclerView, then vRefreshLayout. If only vRecyclerView is
    // absent, id holds its value when the block is left and vRefreshLayout is never searched.
    missingId: {
      id = R.id.vError;
      NetworkErrorView vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      id = R.id.vRefreshLayout;
      SmartRefreshLayout vRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new FragmentLiveListBinding((ConstraintLayout) rootView, vError, vRecyclerView,
          vRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
