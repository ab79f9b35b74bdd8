/*
 * Wraps an inflated fragment_search_expert layout and exposes its ten required descendant views as
 * typed final fields. inflate builds the view tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only after all ten are found, so
 * an instance exists only when every view is present. A missing view ends bind with a
 * NullPointerException naming the first absent id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

public final class FragmentSearchExpertBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind fills it by casting the inflated top view, so the
   * layout must use a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id vBack. Like every public field here, it is assigned once in the constructor and is
   * never null, because bind throws rather than construct with a missing view.
   */
  @NonNull
  public final HCImageView back;

  @NonNull
  public final HCImageView clear;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView search;

  @NonNull
  public final HCImageView searchIcon;

  @NonNull
  public final TextView searchNum;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TitleToolBar titleBar;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments as given and
   * does no checking of its own.
   */
  private FragmentSearchExpertBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView back,
      @NonNull HCImageView clear, @NonNull NetworkErrorView errorView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView search, @NonNull HCImageView searchIcon, @NonNull TextView searchNum,
      @NonNull EditText searchText, @NonNull TitleToolBar titleBar) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchNum = searchNum;
    this.searchText = searchText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attaching is
    // left to the next step, so the view returned is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.fragment_search_expert, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root has already been added to the parent and stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchExpertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name, so when several are missing the earliest
      // one is reported; with both vClear and vSearch absent, the message names vClear.
      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vClear;
      HCImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.vErrorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vSearch;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.vSearchIcon;
      HCImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.vSearchNum;
      TextView searchNum = ViewBindings.findChildViewById(rootView, id);
      if (searchNum == null) {
        break missingId;
      }

      id = R.id.vSearchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      TitleToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentSearchExpertBinding((ConstraintLayout) rootView, back, clear, errorView,
          recyclerView, refreshLayout, search, searchIcon, searchNum, searchText, titleBar);
    }
    // getResourceName turns the integer id into its full resource name, ending in something like
    // id/vSearch, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
