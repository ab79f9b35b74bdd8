/*
 * Binds a LinearLayout root and three TextViews inside it; the root is exposed both through
 * getRoot and as the public container field. bind casts the root first, then looks up the three
 * ids in order and throws NullPointerException naming the first one it cannot find.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemAiExpGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView counts;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  private ItemAiExpGoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView counts, @NonNull TextView price, @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.container = container;
    this.counts = counts;
    this.price = price;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiExpGoodsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, for the error below.
    LinearLayout container = (LinearLayout) rootView;

    // Because the cast above runs before any lookup, a root that is not a LinearLayout throws
    // ClassCastException even when children are also missing.
    int id;
    missingId: {
      id = R.id.vCounts;
      TextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.vPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.vPriceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // Reached only with counts, price and priceUnit all non-null.
      return new ItemAiExpGoodsBinding((LinearLayout) rootView, container, counts, price,
          priceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
