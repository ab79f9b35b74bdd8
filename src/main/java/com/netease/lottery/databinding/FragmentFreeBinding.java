/*
 * Binds the fragment_free layout, a ConstraintLayout holding an error view, a back button, a list
 * inside a refresh container, a title toolbar and a divider. inflate creates the view tree without
 * attaching it, optionally adds it to parent, then calls bind. bind resolves six required children
 * by id in order and throws with the first missing id. All references are final and are set
 * together by the private constructor.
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
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final HCImageView backButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleToolBar titleToolBar;

  /**
   * Typed as a plain View because only its presence is needed, so any widget class with id
   * vDivider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private FragmentFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView errorView, @NonNull HCImageView backButton,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleToolBar titleToolBar, @NonNull View divider) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.backButton = backButton;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleToolBar = titleToolBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of parent, which bind
    // requires; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // id that was being searched; for example a layout without mlistView reports mlistView even if
    // later ids are also absent.
    missingId: {
      id = R.id.errorView;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when nothing matches.
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mBack;
      HCImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mlistView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleToolBar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only reachable after every lookup succeeded, so no null is ever passed to the constructor.
      return new FragmentFreeBinding((ConstraintLayout) rootView, errorView, backButton, listView,
          refreshLayout, titleToolBar, divider);
    }
    // Converts the failing id to its resource name so the exception names the view, e.g. the entry
    // mBack when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
