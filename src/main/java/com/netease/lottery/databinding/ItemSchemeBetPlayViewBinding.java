/*
 * Wraps the item_scheme_bet_play_view layout, whose ConstraintLayout root holds five required
 * children: one ConstraintLayout, one TextView and three HCImageViews. inflate creates the view
 * tree and then hands it to bind, so both entry points end with the same lookups. bind checks the
 * children in field order and throws a NullPointerException naming the first one absent.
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

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemSchemeBetPlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout from vBetLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout betLayout;

  @NonNull
  public final TextView betName;

  @NonNull
  public final HCImageView betResult;

  @NonNull
  public final HCImageView mainRec;

  @NonNull
  public final HCImageView rec;

  private ItemSchemeBetPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betLayout, @NonNull TextView betName,
      @NonNull HCImageView betResult, @NonNull HCImageView mainRec, @NonNull HCImageView rec) {
    this.rootView = rootView;
    this.betLayout = betLayout;
    this.betName = betName;
    this.betResult = betResult;
    this.mainRec = mainRec;
    this.rec = rec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchemeBetPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size layout params from
    // parent without adding the view; the add is done below only when asked.
    View root = inflater.inflate(R.layout.item_scheme_bet_play_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated layout still goes through the same lookups, so a layout missing a child
    // fails here too.
    return bind(root);
  }

  @NonNull
  public static ItemSchemeBetPlayViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The block is left only by break, so id then holds the first ID that found nothing. Example:
    // with vBetLayout and vBetName present but vBetResult absent, the exception names vBetResult
    // and vMainRec and vRec are never searched.
    missingId: {
      id = R.id.vBetLayout;
      ConstraintLayout betLayout = ViewBindings.findChildViewById(rootView, id);
      if (betLayout == null) {
        break missingId;
      }

      id = R.id.vBetName;
      TextView betName = ViewBindings.findChildViewById(rootView, id);
      if (betName == null) {
        break missingId;
      }

      id = R.id.vBetResult;
      HCImageView betResult = ViewBindings.findChildViewById(rootView, id);
      if (betResult == null) {
        break missingId;
      }

      id = R.id.vMainRec;
      HCImageView mainRec = ViewBindings.findChildViewById(rootView, id);
      if (mainRec == null) {
        break missingId;
      }

      id = R.id.vRec;
      HCImageView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated or passed root is not a
      // ConstraintLayout.
      return new ItemSchemeBetPlayViewBinding((ConstraintLayout) rootView, betLayout, betName,
          betResult, mainRec, rec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
