/*
 * Binds a LinearLayout-rooted layout to fifteen typed child views: thirteen TextViews, one
 * ConstraintLayout and one plain View. The private constructor is reached only through bind. bind
 * resolves each child by id in a fixed order and passes all of them in, so every public field is
 * non-null once an instance exists. Many fields are named differently from the ids they come from,
 * so the constructor is the place to check which view a field actually holds.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ViewArticleStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiLabel;

  @NonNull
  public final TextView markTwoView;

  @NonNull
  public final TextView lookText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView markNineView;

  @NonNull
  public final TextView markFiveView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final View priceIcon;

  @NonNull
  public final TextView markElevenView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView flagView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView viewCountText;

  /**
   * Parameters keep the layout id names, and each is stored in a field whose name can differ. For
   * example, vArticleStatus is stored in markTwoView, vPriceLine in priceIcon, vQuideBuy in
   * descText and vPublishTime in titleText. To find which view a field refers to, follow this
   * mapping rather than the field name.
   */
  private ViewArticleStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView vAiFree,
      @NonNull TextView vArticleStatus, @NonNull TextView vCheck,
      @NonNull TextView vDiscountPrice, @NonNull TextView vEnterLive, @NonNull TextView vFree,
      @NonNull TextView vGiftTips, @NonNull TextView vPrice,
      @NonNull ConstraintLayout vPriceLayout, @NonNull View vPriceLine,
      @NonNull TextView vPrivateFree, @NonNull TextView vPublishTime, @NonNull TextView vPureFree,
      @NonNull TextView vQuideBuy, @NonNull TextView vViewCount) {
    this.rootView = rootView;
    this.aiLabel = vAiFree;
    this.markTwoView = vArticleStatus;
    this.lookText = vCheck;
    this.discountText = vDiscountPrice;
    this.markNineView = vEnterLive;
    this.markFiveView = vFree;
    this.footerText = vGiftTips;
    this.priceText = vPrice;
    this.priceLayout = vPriceLayout;
    // priceIcon is typed as a plain View because vPriceLine is looked up as View, so using
    // anything beyond View methods needs a cast.
    this.priceIcon = vPriceLine;
    this.markElevenView = vPrivateFree;
    this.titleText = vPublishTime;
    this.flagView = vPureFree;
    this.descText = vQuideBuy;
    this.viewCountText = vViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order from vAiFree to vViewCount, and the first null ends the
    // search. If, say, vCheck and vPrice were both absent, the exception would name only vCheck.
    missingId: {
      id = R.id.vAiFree;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to the variable's type, so a view with this id but of another class fails with
      // ClassCastException.
      TextView vAiFree = ViewBindings.findChildViewById(rootView, id);
      if (vAiFree == null) {
        break missingId;
      }

      id = R.id.vArticleStatus;
      TextView vArticleStatus = ViewBindings.findChildViewById(rootView, id);
      if (vArticleStatus == null) {
        break missingId;
      }

      id = R.id.vCheck;
      TextView vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      id = R.id.vDiscountPrice;
      TextView vDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountPrice == null) {
        break missingId;
      }

      id = R.id.vEnterLive;
      TextView vEnterLive = ViewBindings.findChildViewById(rootView, id);
      if (vEnterLive == null) {
        break missingId;
      }

      id = R.id.vFree;
      TextView vFree = ViewBindings.findChildViewById(rootView, id);
      if (vFree == null) {
        break missingId;
      }

      id = R.id.vGiftTips;
      TextView vGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (vGiftTips == null) {
        break missingId;
      }

      id = R.id.vPrice;
      TextView vPrice = ViewBindings.findChildViewById(rootView, id);
      if (vPrice == null) {
        break missingId;
      }

      id = R.id.vPriceLayout;
      // The view with id vPriceLayout must be a ConstraintLayout, not just any view group, for the
      // implicit cast to succeed.
      ConstraintLayout vPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPriceLayout == null) {
        break missingId;
      }

      id = R.id.vPriceLine;
      View vPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (vPriceLine == null) {
        break missingId;
      }

      id = R.id.vPrivateFree;
      TextView vPrivateFree = ViewBindings.findChildViewById(rootView, id);
      if (vPrivateFree == null) {
        break missingId;
      }

      id = R.id.vPublishTime;
      TextView vPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (vPublishTime == null) {
        break missingId;
      }

      id = R.id.vPureFree;
      TextView vPureFree = ViewBindings.findChildViewById(rootView, id);
      if (vPureFree == null) {
        break missingId;
      }

      id = R.id.vQuideBuy;
      TextView vQuideBuy = ViewBindings.findChildViewById(rootView, id);
      if (vQuideBuy == null) {
        break missingId;
      }

      id = R.id.vViewCount;
      TextView vViewCount = ViewBindings.findChildViewById(rootView, id);
      if (vViewCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails unless the layout's top view is one.
      return new ViewArticleStatusBinding((LinearLayout) rootView, vAiFree, vArticleStatus, vCheck,
          vDiscountPrice, vEnterLive, vFree, vGiftTips, vPrice, vPriceLayout, vPriceLine,
          vPrivateFree, vPublishTime, vPureFree, vQuideBuy, vViewCount);
    }
    // getResourceName turns the integer id into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
