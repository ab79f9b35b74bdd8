/*
 * Binds the fragment_match_scheme_listview layout: an error view, a filter view, a list and a
 * refresh layout under a ConstraintLayout root. bind resolves the four children by ID in that
 * order and builds the instance only after all of them are found, so every public field is
 * non-null once construction returns. inflate is the usual entry point; it creates the tree and
 * delegates to bind.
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

import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.MatchSchemeFilterView;
import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lotterynews.R;

public final class FragmentMatchSchemeListviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NestedScrollNetworkErrorView errorView;

  @NonNull
  public final MatchSchemeFilterView filter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  private FragmentMatchSchemeListviewBinding(@NonNull ConstraintLayout root,
      @NonNull NestedScrollNetworkErrorView errorView, @NonNull MatchSchemeFilterView filter,
      @NonNull RecyclerView recyclerView, @NonNull TwinklingRefreshLayout refreshLayout) {
    this.root = root;
    this.errorView = errorView;
    this.filter = filter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMatchSchemeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's own root, which bind
    // requires. Attaching to parent, when requested, happens separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_match_scheme_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchSchemeListviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it identifies the missing view. For example,
    // with vErrorView and vFilter present but vRecyclerView absent, the exception names
    // vRecyclerView and vRefreshLayout is never searched.
    missingId: {
      id = R.id.vErrorView;
      NestedScrollNetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vFilter;
      MatchSchemeFilterView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vRefreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Children are matched only by ID and declared type, and rootView itself must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentMatchSchemeListviewBinding((ConstraintLayout) rootView, errorView, filter,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
