/*
 * Holds typed references to the child views of a LinearLayout-rooted item: a buy-tips text, a
 * LinearLayout list container, an order description text and a watch text. The private constructor
 * only stores what it receives, so instances come from the static bind method. bind resolves the
 * four children by id beneath the given root, in the same order as the fields, and stops at the
 * first one that is absent. Callers then read the public final fields or getRoot.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemOrderstatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTipsText;

  @NonNull
  public final LinearLayout itemBetViewList;

  @NonNull
  public final TextView orderDesText;

  @NonNull
  public final TextView watchOrderstatText;

  private ItemOrderstatBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTipsText,
      @NonNull LinearLayout itemBetViewList, @NonNull TextView orderDesText,
      @NonNull TextView watchOrderstatText) {
    this.rootView = rootView;
    this.buyTipsText = buyTipsText;
    this.itemBetViewList = itemBetViewList;
    this.orderDesText = orderDesText;
    this.watchOrderstatText = watchOrderstatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderstatBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block. This skips the return and leaves id set
    // to the resource id that was not found.
    missingId: {
      id = R.id.vBuyTips;
      TextView buyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsText == null) {
        break missingId;
      }

      id = R.id.vItemBetViewList;
      LinearLayout itemBetViewList = ViewBindings.findChildViewById(rootView, id);
      if (itemBetViewList == null) {
        break missingId;
      }

      id = R.id.vOrderDes;
      TextView orderDesText = ViewBindings.findChildViewById(rootView, id);
      if (orderDesText == null) {
        break missingId;
      }

      id = R.id.vWatchOrderstat;
      TextView watchOrderstatText = ViewBindings.findChildViewById(rootView, id);
      if (watchOrderstatText == null) {
        break missingId;
      }

      // This line runs only once all four children were found. The root is cast to LinearLayout,
      // so passing a root of another type throws ClassCastException here rather than the
      // missing-view error.
      return new ItemOrderstatBinding((LinearLayout) rootView, buyTipsText, itemBetViewList,
          orderDesText, watchOrderstatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if vOrderDes is not under the root, id holds R.id.vOrderDes here. The exception
    // message then names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
