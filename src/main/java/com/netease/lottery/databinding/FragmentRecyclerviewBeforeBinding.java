/*
 * Binds the fragment_recyclerview_before layout. inflate creates the view tree and hands it to
 * bind, which finds the error view, the list and the refresh container by id. bind then either
 * builds the binding or throws, naming the first absent id. The resulting object only holds those
 * three references plus the root.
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
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

public final class FragmentRecyclerviewBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present.
   */
  private FragmentRecyclerviewBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView networkErrorView, @NonNull RecyclerView recyclerView,
      @NonNull TwinklingRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here and it needs a parent argument. Pass null with
   * attachToParent false to get a detached root, because a true flag with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static FragmentRecyclerviewBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, not parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_recyclerview_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBeforeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order is mNetWorkView, mRecyclerView, mRefreshLayout. If both the list and the
    // refresh layout are absent, only mRecyclerView is named, because the search stops at the
    // first miss.
    missingId: {
      id = R.id.mNetWorkView;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentRecyclerviewBeforeBinding((ConstraintLayout) rootView, networkErrorView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
