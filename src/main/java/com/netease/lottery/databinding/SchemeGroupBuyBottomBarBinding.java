/*
 * Holds typed references to seven views inside an already inflated ConstraintLayout, six of them
 * text views and one a plain View. bind looks the ids up in field order, stops at the first
 * missing one and throws with its name. Otherwise it builds the binding through the private
 * constructor, so every field is non-null.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class SchemeGroupBuyBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView groupBuyDescribe;

  @NonNull
  public final TextView price;

  /**
   * Declared as plain View, so a view of any class under vPriceLine satisfies the lookup in bind.
   */
  @NonNull
  public final View priceLine;

  @NonNull
  public final TextView privateFree;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView purchased;

  /**
   * Private; bind is its only caller and supplies views only after all seven lookups have returned
   * non-null.
   */
  private SchemeGroupBuyBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView check,
      @NonNull TextView groupBuyDescribe, @NonNull TextView price, @NonNull View priceLine,
      @NonNull TextView privateFree, @NonNull TextView publishTime, @NonNull TextView purchased) {
    this.rootView = rootView;
    this.check = check;
    this.groupBuyDescribe = groupBuyDescribe;
    this.price = price;
    this.priceLine = priceLine;
    this.privateFree = privateFree;
    this.publishTime = publishTime;
    this.purchased = purchased;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeGroupBuyBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id attempted, which is the one the exception reports when a check breaks
    // out of this labelled block.
    missingId: {
      id = R.id.vCheck;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.vGroupBuyDescribe;
      TextView groupBuyDescribe = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyDescribe == null) {
        break missingId;
      }

      // For example, if vCheck and vGroupBuyDescribe resolve but vPrice does not, id stays at
      // R.id.vPrice and the four lookups after it are skipped.
      id = R.id.vPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.vPriceLine;
      View priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.vPrivateFree;
      TextView privateFree = ViewBindings.findChildViewById(rootView, id);
      if (privateFree == null) {
        break missingId;
      }

      id = R.id.vPublishTime;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.vPurchased;
      TextView purchased = ViewBindings.findChildViewById(rootView, id);
      if (purchased == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root class throws ClassCastException
      // here.
      return new SchemeGroupBuyBottomBarBinding((ConstraintLayout) rootView, check, groupBuyDescribe,
          price, priceLine, privateFree, publishTime, purchased);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
