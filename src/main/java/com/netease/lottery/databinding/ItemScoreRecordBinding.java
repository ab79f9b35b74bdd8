/*
 * Binds a ConstraintLayout-rooted record item to twelve required children: three plain dividers, a
 * background ImageView and four TextView label and value pairs. bind checks them in the order the
 * fields are declared and passes all twelve to the private constructor, so no field of a built
 * binding is null. If any child is absent, bind throws a NullPointerException whose message
 * carries the resource name of the first child not found.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemScoreRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are typed as plain View, so any view class at divider1, divider2 or
   * divider3 is accepted; their IDs have no v prefix.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * An ImageView from vBgImage, the only child here typed ImageView.
   */
  @NonNull
  public final ImageView bgImage;

  /**
   * Each label field has a matching value field, for card, point, score and up point, found at IDs
   * vCardLabel through vUpPointValue.
   */
  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardValue;

  @NonNull
  public final TextView pointLabel;

  @NonNull
  public final TextView pointValue;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final TextView upPointLabel;

  @NonNull
  public final TextView upPointValue;

  /**
   * Private; parameters are taken in the same order bind looks the views up.
   */
  private ItemScoreRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView bgImage,
      @NonNull TextView cardLabel, @NonNull TextView cardValue, @NonNull TextView pointLabel,
      @NonNull TextView pointValue, @NonNull TextView scoreLabel, @NonNull TextView scoreValue,
      @NonNull TextView upPointLabel, @NonNull TextView upPointValue) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.bgImage = bgImage;
    this.cardLabel = cardLabel;
    this.cardValue = cardValue;
    this.pointLabel = pointLabel;
    this.pointValue = pointValue;
    this.scoreLabel = scoreLabel;
    this.scoreValue = scoreValue;
    this.upPointLabel = upPointLabel;
    this.upPointValue = upPointValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id set to the ID just sought, and the code after the block runs only on
    // such a break. Example: if vScoreLabel is absent, the eight lookups before it have succeeded,
    // scoreLabel is the ninth, and the three after it are never tried.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.vBgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.vCardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.vCardValue;
      TextView cardValue = ViewBindings.findChildViewById(rootView, id);
      if (cardValue == null) {
        break missingId;
      }

      id = R.id.vPointLabel;
      TextView pointLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointLabel == null) {
        break missingId;
      }

      id = R.id.vPointValue;
      TextView pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.vScoreLabel;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.vScoreValue;
      TextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.vUpPointLabel;
      TextView upPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (upPointLabel == null) {
        break missingId;
      }

      id = R.id.vUpPointValue;
      TextView upPointValue = ViewBindings.findChildViewById(rootView, id);
      if (upPointValue == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemScoreRecordBinding((ConstraintLayout) rootView, divider1, divider2, divider3,
          bgImage, cardLabel, cardValue, pointLabel, pointValue, scoreLabel, scoreValue,
          upPointLabel, upPointValue);
    }
    // getResourceName gives the name in package:type/entry form, so the message names both the
    // package and the ID entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
