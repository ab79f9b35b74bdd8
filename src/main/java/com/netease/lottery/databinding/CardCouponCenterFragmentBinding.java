/*
 * Maps the card_coupon_center_fragment layout onto seventeen typed view fields plus a FrameLayout
 * root. Both inflate methods build the view tree and pass it to bind. bind finds each view by id
 * in a fixed order and calls the private constructor only once all of them are present; otherwise
 * it throws, naming the first id that was not found. Two fields use the app's own view classes,
 * CardLayout and NetworkErrorView, so the matching views in the layout must be of those classes.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.coupon.card.CardLayout;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public final class CardCouponCenterFragmentBinding implements ViewBinding {
  /**
   * The root is stored as rootLayout while the constructor parameter and bind call it rootView;
   * getRoot is its only reader.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final CardLayout vCardLayout;

  @NonNull
  public final LinearLayout vCouponLayout;

  @NonNull
  public final TextView vCouponLayoutContent;

  @NonNull
  public final NetworkErrorView vErrorPage;

  @NonNull
  public final LinearLayout vLoadLayout;

  @NonNull
  public final LinearLayout vMainLayout;

  /**
   * Declared as plain View, so whatever view class the layout uses for this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View vMySaleDot;

  @NonNull
  public final LinearLayout vNewUserGiftLayout;

  @NonNull
  public final TextView vNewUserGiftLayoutContent;

  @NonNull
  public final TextView vNoCardDes;

  @NonNull
  public final TextView vNoCardState;

  @NonNull
  public final RelativeLayout vNoCardStateLayout;

  @NonNull
  public final TextView vNoPointCardGuidTv;

  @NonNull
  public final LinearLayout vTryCardLayout;

  @NonNull
  public final TextView vTryCardLayoutContent;

  @NonNull
  public final TextView vWatchAllCard;

  @NonNull
  public final LinearLayout vWatchAllCardLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private CardCouponCenterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CardLayout vCardLayout, @NonNull LinearLayout vCouponLayout,
      @NonNull TextView vCouponLayoutContent, @NonNull NetworkErrorView vErrorPage,
      @NonNull LinearLayout vLoadLayout, @NonNull LinearLayout vMainLayout,
      @NonNull View vMySaleDot, @NonNull LinearLayout vNewUserGiftLayout,
      @NonNull TextView vNewUserGiftLayoutContent, @NonNull TextView vNoCardDes,
      @NonNull TextView vNoCardState, @NonNull RelativeLayout vNoCardStateLayout,
      @NonNull TextView vNoPointCardGuidTv, @NonNull LinearLayout vTryCardLayout,
      @NonNull TextView vTryCardLayoutContent, @NonNull TextView vWatchAllCard,
      @NonNull LinearLayout vWatchAllCardLayout) {
    this.rootLayout = rootView;
    this.vCardLayout = vCardLayout;
    this.vCouponLayout = vCouponLayout;
    this.vCouponLayoutContent = vCouponLayoutContent;
    this.vErrorPage = vErrorPage;
    this.vLoadLayout = vLoadLayout;
    this.vMainLayout = vMainLayout;
    this.vMySaleDot = vMySaleDot;
    this.vNewUserGiftLayout = vNewUserGiftLayout;
    this.vNewUserGiftLayoutContent = vNewUserGiftLayoutContent;
    this.vNoCardDes = vNoCardDes;
    this.vNoCardState = vNoCardState;
    this.vNoCardStateLayout = vNoCardStateLayout;
    this.vNoPointCardGuidTv = vNoPointCardGuidTv;
    this.vTryCardLayout = vTryCardLayout;
    this.vTryCardLayoutContent = vTryCardLayoutContent;
    this.vWatchAllCard = vWatchAllCard;
    this.vWatchAllCardLayout = vWatchAllCardLayout;
  }

  /**
   * Returns the FrameLayout root, narrowed from the View type of the ViewBinding contract.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, so root layout params declared in the XML are not
   * applied.
   */
  @NonNull
  public static CardCouponCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCouponCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; attachToRoot stays
    // false so the call returns the layout's root and not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.card_coupon_center_fragment, parent, false);
    // addView on a null parent throws, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an existing tree; rootView must be a FrameLayout and must hold every id looked up
   * below among its descendants.
   */
  @NonNull
  public static CardCouponCenterFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed; if
    // vCouponLayout and vWatchAllCard are both absent, the message names vCouponLayout because it
    // is checked earlier.
    missingId: {
      id = R.id.vCardLayout;
      // The generic return of findChildViewById is cast to CardLayout here, so a view with this id
      // but of another class throws ClassCastException rather than being reported as missing.
      CardLayout vCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCardLayout == null) {
        break missingId;
      }

      id = R.id.vCouponLayout;
      LinearLayout vCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCouponLayout == null) {
        break missingId;
      }

      id = R.id.vCouponLayoutContent;
      TextView vCouponLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (vCouponLayoutContent == null) {
        break missingId;
      }

      id = R.id.vErrorPage;
      NetworkErrorView vErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (vErrorPage == null) {
        break missingId;
      }

      id = R.id.vLoadLayout;
      LinearLayout vLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLoadLayout == null) {
        break missingId;
      }

      id = R.id.vMainLayout;
      LinearLayout vMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (vMainLayout == null) {
        break missingId;
      }

      id = R.id.vMySaleDot;
      // A found view of any class passes here, since the target type is View.
      View vMySaleDot = ViewBindings.findChildViewById(rootView, id);
      if (vMySaleDot == null) {
        break missingId;
      }

      id = R.id.vNewUserGiftLayout;
      LinearLayout vNewUserGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNewUserGiftLayout == null) {
        break missingId;
      }

      id = R.id.vNewUserGiftLayoutContent;
      TextView vNewUserGiftLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (vNewUserGiftLayoutContent == null) {
        break missingId;
      }

      id = R.id.vNoCardDes;
      TextView vNoCardDes = ViewBindings.findChildViewById(rootView, id);
      if (vNoCardDes == null) {
        break missingId;
      }

      id = R.id.vNoCardState;
      TextView vNoCardState = ViewBindings.findChildViewById(rootView, id);
      if (vNoCardState == null) {
        break missingId;
      }

      id = R.id.vNoCardStateLayout;
      RelativeLayout vNoCardStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNoCardStateLayout == null) {
        break missingId;
      }

      id = R.id.vNoPointCardGuidTv;
      TextView vNoPointCardGuidTv = ViewBindings.findChildViewById(rootView, id);
      if (vNoPointCardGuidTv == null) {
        break missingId;
      }

      id = R.id.vTryCardLayout;
      LinearLayout vTryCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTryCardLayout == null) {
        break missingId;
      }

      id = R.id.vTryCardLayoutContent;
      TextView vTryCardLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (vTryCardLayoutContent == null) {
        break missingId;
      }

      id = R.id.vWatchAllCard;
      TextView vWatchAllCard = ViewBindings.findChildViewById(rootView, id);
      if (vWatchAllCard == null) {
        break missingId;
      }

      id = R.id.vWatchAllCardLayout;
      LinearLayout vWatchAllCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vWatchAllCardLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; casting rootView to FrameLayout throws
      // ClassCastException for any other root type.
      return new CardCouponCenterFragmentBinding((FrameLayout) rootView, vCardLayout, vCouponLayout,
          vCouponLayoutContent, vErrorPage, vLoadLayout, vMainLayout, vMySaleDot,
          vNewUserGiftLayout, vNewUserGiftLayoutContent, vNoCardDes, vNoCardState,
          vNoCardStateLayout, vNoPointCardGuidTv, vTryCardLayout, vTryCardLayoutContent,
          vWatchAllCard, vWatchAllCardLayout);
    }
    // The resource name goes into the message so the failing view can be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
