/*
 * Binds a ConstraintLayout list screen holding a NestedScrollNetworkErrorView and a RecyclerView,
 * both stored in final fields set once by the private constructor. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, and calls bind. bind finds the two
 * children by id among the root's descendants. If either is missing, bind throws a
 * NullPointerException that carries the resource name of the first missing id.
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

import com.netease.lottery.widget.nested.NestedScrollNetworkErrorView;
import com.netease.lotterynews.R;

public final class FragmentAiSchemeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollNetworkErrorView vError;

  @NonNull
  public final RecyclerView vRecyclerView;

  private FragmentAiSchemeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollNetworkErrorView vError, @NonNull RecyclerView vRecyclerView) {
    this.rootView = rootView;
    this.vError = vError;
    this.vRecyclerView = vRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiSchemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while the root stays detached. addView runs only for
    // attachToParent true, where a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ai_scheme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiSchemeListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.vError;
      NestedScrollNetworkErrorView vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }

      // vRecyclerView is looked up only after vError is found. With both absent, the message names
      // vError.
      id = R.id.vRecyclerView;
      RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after both children exist.
      return new FragmentAiSchemeListBinding((ConstraintLayout) rootView, vError, vRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
