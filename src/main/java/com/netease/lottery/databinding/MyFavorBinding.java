/*
 * Binds the my_favor layout: a ConstraintLayout with a CheckBox, two TextViews, a nested
 * ConstraintLayout, a NetworkErrorView, a RecyclerView and a SmartRefreshLayout. It can inflate
 * the layout itself, and both inflate overloads end in bind. bind resolves every child by id and
 * throws on the first one missing. Fields are final and set once, so each inflated view needs its
 * own binding.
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

public final class MyFavorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allChecked;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final NetworkErrorView networkView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MyFavorBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox allChecked,
      @NonNull TextView cancel, @NonNull TextView delete, @NonNull ConstraintLayout deleteLayout,
      @NonNull NetworkErrorView networkView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.allChecked = allChecked;
    this.cancel = cancel;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; passing a parent
    // still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.my_favor, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the view has already
    // been attached.
    return bind(root);
  }

  @NonNull
  public static MyFavorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vAllChecked;
      CheckBox allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.vCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.vDelete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.vDeleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      // Looked up under vNetWorkView, whose capital W differs from the field name networkView.
      id = R.id.vNetWorkView;
      NetworkErrorView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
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

      // Reached only when all seven lookups succeed; a root of another class than ConstraintLayout
      // throws ClassCastException here.
      return new MyFavorBinding((ConstraintLayout) rootView, allChecked, cancel, delete,
          deleteLayout, networkView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
