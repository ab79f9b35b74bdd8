/*
 * Binds a CardView-rooted item to its single required RecyclerView child. bind either returns a
 * binding holding both views or throws a NullPointerException naming vRecyclerView.
 */
package com.netease.lottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemSchemeContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemSchemeContentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set only on the failure branch, which is the one way out of this block that does not
    // return, so Java treats it as definitely assigned at the lookup below.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.vRecyclerView);
      if (recyclerView == null) {
        id = R.id.vRecyclerView;
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new ItemSchemeContentBinding((CardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
