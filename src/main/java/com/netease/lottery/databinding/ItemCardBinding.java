/*
 * Binds an inflated card list item whose root is a LinearLayout to typed references for fifteen
 * required children. The static bind looks up each child by resource id in a fixed order and keeps
 * the current id in one local variable. At the first lookup that returns null it throws a
 * NullPointerException naming that id. Only when every lookup succeeds does it cast the root and
 * pass all views to the private constructor, so a returned binding has a non-null view in each
 * field.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * The constructor is private, so instances come only from bind. The fields are public and final,
 * so callers read views directly without repeating lookups.
 */
public final class ItemCardBinding implements ViewBinding {
  /**
   * Root view given to bind. It is private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardContent;

  @NonNull
  public final TextView cardContentNoCard;

  @NonNull
  public final RelativeLayout cardContentNoCardLayout;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView vipLevelDesc;

  @NonNull
  public final HCImageView couponChoosed;

  /**
   * Bound from R.id.vDiv, an id that differs from the field name.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from R.id.vNoPointCardGuidTv, an id that differs from the field name.
   */
  @NonNull
  public final TextView noPointCardGuideText;

  @NonNull
  public final TextView watchAllCard;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardContent,
      @NonNull TextView cardContentNoCard, @NonNull RelativeLayout cardContentNoCardLayout,
      @NonNull TextView currency, @NonNull TextView description, @NonNull TextView discountPrice,
      @NonNull TextView expire, @NonNull TextView cardName, @NonNull TextView originalPrice,
      @NonNull TextView cardStatus, @NonNull TextView vipLevelDesc,
      @NonNull HCImageView couponChoosed, @NonNull View divider,
      @NonNull TextView noPointCardGuideText, @NonNull TextView watchAllCard) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardContentNoCard = cardContentNoCard;
    this.cardContentNoCardLayout = cardContentNoCardLayout;
    this.currency = currency;
    this.description = description;
    this.discountPrice = discountPrice;
    this.expire = expire;
    this.cardName = cardName;
    this.originalPrice = originalPrice;
    this.cardStatus = cardStatus;
    this.vipLevelDesc = vipLevelDesc;
    this.couponChoosed = couponChoosed;
    this.divider = divider;
    this.noPointCardGuideText = noPointCardGuideText;
    this.watchAllCard = watchAllCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view that is already inflated from the card layout. Nothing is inflated here.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read which id failed.
    int id;
    // A break from this block skips the return and falls through to the throw. Lookups therefore
    // stop at the first missing child, in the order written below.
    missingId: {
      id = R.id.vCardContent;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is assigned as a FrameLayout, so a view of another class with this id
      // throws ClassCastException here instead of breaking out.
      FrameLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.vCardContentNoCard;
      // Example: if vCardContent was found but this lookup returns null, id still equals
      // R.id.vCardContentNoCard when the break runs, and the exception names that id.
      TextView cardContentNoCard = ViewBindings.findChildViewById(rootView, id);
      if (cardContentNoCard == null) {
        break missingId;
      }

      id = R.id.vCardContentNoCardLayout;
      RelativeLayout cardContentNoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardContentNoCardLayout == null) {
        break missingId;
      }

      id = R.id.vCardCurrency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.vCardDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.vCardDiscountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.vCardExpire;
      TextView expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.vCardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.vCardOriginalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.vCardStatus;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.vCardVipLevelDesc;
      TextView vipLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelDesc == null) {
        break missingId;
      }

      id = R.id.vCouponChoosed;
      HCImageView couponChoosed = ViewBindings.findChildViewById(rootView, id);
      if (couponChoosed == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vNoPointCardGuidTv;
      TextView noPointCardGuideText = ViewBindings.findChildViewById(rootView, id);
      if (noPointCardGuideText == null) {
        break missingId;
      }

      id = R.id.vWatchAllCard;
      TextView watchAllCard = ViewBindings.findChildViewById(rootView, id);
      if (watchAllCard == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout passes every child lookup and
      // then throws ClassCastException at this line.
      return new ItemCardBinding((LinearLayout) rootView, cardContent, cardContentNoCard,
          cardContentNoCardLayout, currency, description, discountPrice, expire, cardName,
          originalPrice, cardStatus, vipLevelDesc, couponChoosed, divider, noPointCardGuideText,
          watchAllCard);
    }
    // getResourceName turns the integer id into its package:type/entry name. When only the final
    // lookup failed, that name ends in id/vWatchAllCard.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
