/*
 * Binds the groupon popup layout: a ConstraintLayout root with back and top images, a buy area
 * with price and confirm texts, rule texts, an hour/minute/second countdown, a share area, tips
 * and a height-capped recycler list. inflate creates the view tree from layout_groupon_popwindow
 * and hands it to bind. bind resolves every child by id in one pass and either returns a binding
 * holding them all or throws for the first id that is absent. All fields are final and set once in
 * the private constructor.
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

import com.netease.lottery.widget.MaxHeightRecyclerView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Class used to reference {@code layout/layout_groupon_popwindow} from R Resource
 */
public final class LayoutGrouponPopwindowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final ConstraintLayout buy;

  @NonNull
  public final TextView buyConfirm;

  @NonNull
  public final TextView buyOriginalPrice;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView buyTips;

  @NonNull
  public final TextView buyTipsRules;

  @NonNull
  public final LinearLayout grouponRules;

  @NonNull
  public final TextView grouponRulesTips;

  /**
   * hour, minute and second are backed by ids vHour, vMin and vSec, so the field names do not
   * follow the ids one to one; search by id when renaming.
   */
  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView readMore1;

  @NonNull
  public final TextView readMore2;

  @NonNull
  public final TextView second;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final TextView tips;

  @NonNull
  public final HCImageView top;

  @NonNull
  public final MaxHeightRecyclerView userMore;

  /**
   * Arguments are positional and twelve of them are TextView, so swapping two in the call from
   * bind still compiles but wires the wrong views.
   */
  private LayoutGrouponPopwindowBinding(@NonNull ConstraintLayout root,
      @NonNull HCImageView back, @NonNull ConstraintLayout buy, @NonNull TextView buyConfirm,
      @NonNull TextView buyOriginalPrice, @NonNull TextView buyPrice, @NonNull TextView buyTips,
      @NonNull TextView buyTipsRules, @NonNull LinearLayout grouponRules,
      @NonNull TextView grouponRulesTips, @NonNull TextView hour, @NonNull TextView minute,
      @NonNull TextView readMore1, @NonNull TextView readMore2, @NonNull TextView second,
      @NonNull ConstraintLayout share, @NonNull LinearLayout timer, @NonNull TextView tips,
      @NonNull HCImageView top, @NonNull MaxHeightRecyclerView userMore) {
    this.root = root;
    this.back = back;
    this.buy = buy;
    this.buyConfirm = buyConfirm;
    this.buyOriginalPrice = buyOriginalPrice;
    this.buyPrice = buyPrice;
    this.buyTips = buyTips;
    this.buyTipsRules = buyTipsRules;
    this.grouponRules = grouponRules;
    this.grouponRulesTips = grouponRulesTips;
    this.hour = hour;
    this.minute = minute;
    this.readMore1 = readMore1;
    this.readMore2 = readMore2;
    this.second = second;
    this.share = share;
    this.timer = timer;
    this.tips = tips;
    this.top = top;
    this.userMore = userMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup assigns id before searching, so a break leaves id on exactly the child that was
   * missing. For example, if vBuy is absent, vBack was found, the exception names vBuy's resource,
   * and vBuyConfirm onward are never searched. Success needs all nineteen children plus a
   * ConstraintLayout root.
   */
  @NonNull
  public static LayoutGrouponPopwindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vBuy;
      ConstraintLayout buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.vBuyConfirm;
      TextView buyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buyConfirm == null) {
        break missingId;
      }

      id = R.id.vBuyOriginalPrice;
      TextView buyOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyOriginalPrice == null) {
        break missingId;
      }

      id = R.id.vBuyPrice;
      TextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.vBuyTips;
      TextView buyTips = ViewBindings.findChildViewById(rootView, id);
      if (buyTips == null) {
        break missingId;
      }

      id = R.id.vBuyTipsRules;
      TextView buyTipsRules = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsRules == null) {
        break missingId;
      }

      id = R.id.vGrouponRules;
      LinearLayout grouponRules = ViewBindings.findChildViewById(rootView, id);
      if (grouponRules == null) {
        break missingId;
      }

      id = R.id.vGrouponRulesTips;
      TextView grouponRulesTips = ViewBindings.findChildViewById(rootView, id);
      if (grouponRulesTips == null) {
        break missingId;
      }

      id = R.id.vHour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.vMin;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.vReadMore1;
      TextView readMore1 = ViewBindings.findChildViewById(rootView, id);
      if (readMore1 == null) {
        break missingId;
      }

      id = R.id.vReadMore2;
      TextView readMore2 = ViewBindings.findChildViewById(rootView, id);
      if (readMore2 == null) {
        break missingId;
      }

      id = R.id.vSec;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.vShare;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.vTimer;
      LinearLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vTop;
      HCImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.vUserMore;
      MaxHeightRecyclerView userMore = ViewBindings.findChildViewById(rootView, id);
      if (userMore == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a rootView that is not a
      // ConstraintLayout throws ClassCastException here, only after every child lookup succeeded.
      return new LayoutGrouponPopwindowBinding((ConstraintLayout) rootView, back, buy, buyConfirm,
          buyOriginalPrice, buyPrice, buyTips, buyTipsRules, grouponRules, grouponRulesTips, hour,
          minute, readMore1, readMore2, second, share, timer, tips, top, userMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutGrouponPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own top view instead of parent,
    // and bind casts that view to ConstraintLayout. Parent still supplies layout params, and when
    // attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_groupon_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }
}
