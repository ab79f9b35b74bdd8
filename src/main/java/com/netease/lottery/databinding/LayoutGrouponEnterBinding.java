/*
 * Wraps a groupon entry layout whose root is a ConstraintLayout, holding typed references to its
 * image and text children. The static bind method looks up each child by id under a given root
 * view, in a fixed order. It either builds the binding or throws, naming the first id it could not
 * find. Callers read the public fields after bind returns; nothing is looked up again later.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class LayoutGrouponEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HCImageView icGroupon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final HCImageView grouponEnter;

  @NonNull
  public final TextView grouponJoin;

  @NonNull
  public final TextView grouponTips;

  private LayoutGrouponEnterBinding(@NonNull ConstraintLayout root, @NonNull HCImageView icGroupon,
      @NonNull ConstraintLayout layout, @NonNull HCImageView grouponEnter,
      @NonNull TextView grouponJoin, @NonNull TextView grouponTips) {
    this.root = root;
    this.icGroupon = icGroupon;
    this.layout = layout;
    this.grouponEnter = grouponEnter;
    this.grouponJoin = grouponJoin;
    this.grouponTips = grouponTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGrouponEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ic_groupon;
      HCImageView icGroupon = ViewBindings.findChildViewById(rootView, id);
      if (icGroupon == null) {
        break missingId;
      }

      // No lookup is done for layout: it is the root view itself cast to ConstraintLayout, so
      // layout and getRoot() return the same object. A root of any other type fails here with a
      // ClassCastException after ic_groupon was already found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.vGrouponEnter;
      HCImageView grouponEnter = ViewBindings.findChildViewById(rootView, id);
      if (grouponEnter == null) {
        break missingId;
      }

      id = R.id.vGrouponJoin;
      TextView grouponJoin = ViewBindings.findChildViewById(rootView, id);
      if (grouponJoin == null) {
        break missingId;
      }

      id = R.id.vGrouponTips;
      TextView grouponTips = ViewBindings.findChildViewById(rootView, id);
      if (grouponTips == null) {
        break missingId;
      }

      return new LayoutGrouponEnterBinding((ConstraintLayout) rootView, icGroupon, layout,
          grouponEnter, grouponJoin, grouponTips);
    }
    // Only reached by a break, so id holds the lookup that returned null, and getResourceName
    // turns it into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
