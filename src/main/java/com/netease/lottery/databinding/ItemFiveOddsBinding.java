/*
 * Holds final, typed references to the views of the item_five_odds layout, so callers can reach
 * them without repeated lookups. A caller either calls inflate, which hands the new root to bind,
 * or passes an existing root straight to bind. bind finds each required child by id and wraps four
 * of them in nested bindings before it builds the instance.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemFiveOddsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  /**
   * flat, negative and win are each a nested binding of the same child type, so each one gives
   * access to that child's own views.
   */
  @NonNull
  public final ItemFiveStarOneOddBinding flat;

  @NonNull
  public final ItemGiveOddBinding give;

  @NonNull
  public final HCImageView hitFlag;

  @NonNull
  public final TextView name;

  @NonNull
  public final ItemFiveStarOneOddBinding negative;

  @NonNull
  public final ItemFiveStarOneOddBinding win;

  private ItemFiveOddsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull ItemFiveStarOneOddBinding flat,
      @NonNull ItemGiveOddBinding give, @NonNull HCImageView hitFlag, @NonNull TextView name,
      @NonNull ItemFiveStarOneOddBinding negative, @NonNull ItemFiveStarOneOddBinding win) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.flat = flat;
    this.give = give;
    this.hitFlag = hitFlag;
    this.name = name;
    this.negative = negative;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiveOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can use its layout params; attaching is done by
    // the explicit addView below. When attachToParent is true, the parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_five_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiveOddsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. When a view is null, the break skips the return
    // and falls through to the throw, so the message names the first id not found. The fixed order
    // is vCenterLayout, vFlat, vGive, vHitFlag, vName, vNegative, vWin.
    missingId: {
      id = R.id.vCenterLayout;
      LinearLayout vCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLayout == null) {
        break missingId;
      }

      id = R.id.vFlat;
      View vFlat = ViewBindings.findChildViewById(rootView, id);
      if (vFlat == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. It can throw for a view missing inside
      // that child before any later id here is checked.
      ItemFiveStarOneOddBinding binding_vFlat = ItemFiveStarOneOddBinding.bind(vFlat);

      id = R.id.vGive;
      View vGive = ViewBindings.findChildViewById(rootView, id);
      if (vGive == null) {
        break missingId;
      }
      ItemGiveOddBinding binding_vGive = ItemGiveOddBinding.bind(vGive);

      id = R.id.vHitFlag;
      HCImageView vHitFlag = ViewBindings.findChildViewById(rootView, id);
      if (vHitFlag == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.vNegative;
      View vNegative = ViewBindings.findChildViewById(rootView, id);
      if (vNegative == null) {
        break missingId;
      }
      ItemFiveStarOneOddBinding binding_vNegative = ItemFiveStarOneOddBinding.bind(vNegative);

      id = R.id.vWin;
      View vWin = ViewBindings.findChildViewById(rootView, id);
      if (vWin == null) {
        break missingId;
      }
      ItemFiveStarOneOddBinding binding_vWin = ItemFiveStarOneOddBinding.bind(vWin);

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout fails with a ClassCastException, not with the missing-id message.
      return new ItemFiveOddsBinding((ConstraintLayout) rootView, vCenterLayout, binding_vFlat,
          binding_vGive, vHitFlag, vName, binding_vNegative, binding_vWin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
