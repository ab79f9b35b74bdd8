/*
 * Binds a ConstraintLayout-rooted item to ten children found by id: a CountDownView, a CardView,
 * two HCImageViews, four TextViews and two inner ConstraintLayouts. bind is the only entry point,
 * and the caller inflates the layout and passes its root. Every field is filled or bind throws, so
 * a holder is never partly bound.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.CountDownView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemSchemeBeforeDetailShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final CardView cover;

  /**
   * Lookups search the whole tree below the root, so these image views are found wherever the
   * layout nests them, including inside another bound container such as cover.
   */
  @NonNull
  public final HCImageView coverView;

  @NonNull
  public final HCImageView coverViewShadow;

  @NonNull
  public final TextView deadLineTo;

  @NonNull
  public final ConstraintLayout newerTips;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView notice1;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout unPurchase;

  private ItemSchemeBeforeDetailShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView countDown, @NonNull CardView cover, @NonNull HCImageView coverView,
      @NonNull HCImageView coverViewShadow, @NonNull TextView deadLineTo,
      @NonNull ConstraintLayout newerTips, @NonNull TextView notice, @NonNull TextView notice1,
      @NonNull TextView tips, @NonNull ConstraintLayout unPurchase) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.cover = cover;
    this.coverView = coverView;
    this.coverViewShadow = coverViewShadow;
    this.deadLineTo = deadLineTo;
    this.newerTips = newerTips;
    this.notice = notice;
    this.notice1 = notice1;
    this.tips = tips;
    this.unPurchase = unPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeBeforeDetailShowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // There are ten checks in field order, and a miss stops the search. For example, with the
    // first six present and vNotice absent, id equals R.id.vNotice on exit. The six views already
    // found are discarded, and vNotice1, vTips and vUnPurchase are not searched.
    missingId: {
      id = R.id.vCountDown;
      CountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.vCover;
      CardView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.vCoverView;
      HCImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.vCoverViewShadow;
      // coverView and coverViewShadow share the type HCImageView. Swapping their ids in the layout
      // would therefore bind without error, but each field would hold the other's view.
      HCImageView coverViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (coverViewShadow == null) {
        break missingId;
      }

      id = R.id.vDeadLineTo;
      TextView deadLineTo = ViewBindings.findChildViewById(rootView, id);
      if (deadLineTo == null) {
        break missingId;
      }

      id = R.id.vNewerTips;
      ConstraintLayout newerTips = ViewBindings.findChildViewById(rootView, id);
      if (newerTips == null) {
        break missingId;
      }

      id = R.id.vNotice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.vNotice1;
      TextView notice1 = ViewBindings.findChildViewById(rootView, id);
      if (notice1 == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vUnPurchase;
      ConstraintLayout unPurchase = ViewBindings.findChildViewById(rootView, id);
      if (unPurchase == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new ItemSchemeBeforeDetailShowBinding((ConstraintLayout) rootView, countDown, cover,
          coverView, coverViewShadow, deadLineTo, newerTips, notice, notice1, tips, unPurchase);
    }
    // The numeric id is turned into its resource name so that the NullPointerException message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
