/*
 * Holds the six views of the free_scheme_bottom layout under a ConstraintLayout root: five text
 * views and one plain View. inflate creates the tree and forwards it to bind. bind can also be
 * called on its own for a tree inflated elsewhere. Either way the result is a holder whose fields
 * never change, or a NullPointerException naming the first missing id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class FreeSchemeBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView enterLive;

  @NonNull
  public final TextView free;

  @NonNull
  public final TextView price;

  /**
   * Declared as View rather than TextView, so the layout entry for vPriceLine may be of any view
   * class.
   */
  @NonNull
  public final View priceLine;

  @NonNull
  public final TextView publishTime;

  private FreeSchemeBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView check,
      @NonNull TextView enterLive, @NonNull TextView free, @NonNull TextView price,
      @NonNull View priceLine, @NonNull TextView publishTime) {
    this.rootView = rootView;
    this.check = check;
    this.enterLive = enterLive;
    this.free = free;
    this.price = price;
    this.priceLine = priceLine;
    this.publishTime = publishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeSchemeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; parent only supplies layout parameters because attach is
    // false.
    View root = inflater.inflate(R.layout.free_scheme_bottom, parent, false);
    if (attachToParent) {
      // Adding after inflation means the binding's root is the new view itself, while the parent
      // gains it as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeSchemeBottomBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.vCheck;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.vEnterLive;
      TextView enterLive = ViewBindings.findChildViewById(rootView, id);
      if (enterLive == null) {
        break missingId;
      }

      id = R.id.vFree;
      TextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.vPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.vPriceLine;
      // Any view type satisfies this lookup, so it fails only when vPriceLine is absent.
      View priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.vPublishTime;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      return new FreeSchemeBottomBinding((ConstraintLayout) rootView, check, enterLive, free, price,
          priceLine, publishTime);
    }
    // Order decides the report: with vFree and vPublishTime both missing, id is vFree when the
    // block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
