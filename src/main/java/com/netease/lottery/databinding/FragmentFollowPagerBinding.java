/*
 * Holds typed references to the views of the fragment_follow_pager layout, whose root is a
 * ConstraintLayout with an error view, a selection and delete bar, a list and a refresh container.
 * inflate builds the hierarchy and passes its root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one it cannot find. The private constructor sets each
 * field once, so a binding never changes after bind returns it.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFollowPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorView errorView;

  /**
   * Field names differ from layout ids here: allCheckedBox is vAllChecked, cancelText is vCancel,
   * deleteText is vDelete, deleteLayout is vDeleteLayout, expertFollowList is vExpertFollow,
   * refreshLayout is vRefreshLayout.
   */
  @NonNull
  public final CheckBox allCheckedBox;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final RecyclerView expertFollowList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFollowPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorView errorView, @NonNull CheckBox allCheckedBox,
      @NonNull TextView cancelText, @NonNull TextView deleteText,
      @NonNull ConstraintLayout deleteLayout, @NonNull RecyclerView expertFollowList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.allCheckedBox = allCheckedBox;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.deleteLayout = deleteLayout;
    this.expertFollowList = expertFollowList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, so bind gets the ConstraintLayout; attaching is done by hand afterwards, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_follow_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowPagerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the view that was not
    // found; if vAllChecked and vDelete were both absent, vAllChecked is reported because it is
    // checked first.
    missingId: {
      id = R.id.errorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.vAllChecked;
      CheckBox allCheckedBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedBox == null) {
        break missingId;
      }

      id = R.id.vCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.vDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.vDeleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.vExpertFollow;
      RecyclerView expertFollowList = ViewBindings.findChildViewById(rootView, id);
      if (expertFollowList == null) {
        break missingId;
      }

      id = R.id.vRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException
      // unless the given root is a ConstraintLayout.
      return new FragmentFollowPagerBinding((ConstraintLayout) rootView, errorView, allCheckedBox,
          cancelText, deleteText, deleteLayout, expertFollowList, refreshLayout);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
