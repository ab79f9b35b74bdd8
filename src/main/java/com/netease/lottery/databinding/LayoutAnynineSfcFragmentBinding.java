/*
 * Binds a screen whose root is a RelativeLayout containing an error view, a RecyclerView and a
 * SmartRefreshLayout. The two inflate overloads load the layout and then delegate to bind, which
 * looks up the three children by id and throws, naming the first absent one. The one-argument
 * inflate is the same as passing no parent and no attachment.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutAnynineSfcFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetworkErrorView vError;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SmartRefreshLayout vRefreshLayout;

  private LayoutAnynineSfcFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NetworkErrorView vError, @NonNull RecyclerView vRecyclerView,
      @NonNull SmartRefreshLayout vRefreshLayout) {
    this.rootView = rootView;
    this.vError = vError;
    this.vRecyclerView = vRecyclerView;
    this.vRefreshLayout = vRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnynineSfcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container; they come
    // only from its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnynineSfcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to the parent
    // without adding the view. Attachment is done below only when requested, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_anynine_sfc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a lookup failure throws while the view may already
    // be inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAnynineSfcFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order. If both vError and vRefreshLayout are missing, the exception
    // names vError because it is checked first.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups.
      return new LayoutAnynineSfcFragmentBinding((RelativeLayout) rootView, vError, vRecyclerView,
          vRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
