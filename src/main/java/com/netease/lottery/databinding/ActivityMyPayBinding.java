/*
 * Binds the payment screen layout, rooted at a ConstraintLayout, to typed fields. inflate builds
 * the tree and passes its root to bind, which looks up each required child in a fixed order, stops
 * at the first one absent, and throws an error naming its id. One child is handed to
 * DialogPayBinding.bind, so this binding holds a nested binding beside its plain views. The root
 * cast and the private constructor run only after every lookup succeeds, so every public field is
 * non-null.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ActivityMyPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout choosePayType;

  /**
   * Found under R.id.titleToolBar3. Several other fields drop the v prefix of their ids, such as
   * back from vBack and divider from vDivid, so search layouts by the id used in bind, not by the
   * field name.
   */
  @NonNull
  public final TitleToolBar titleToolBar;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTip;

  @NonNull
  public final TextView buy;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds a whole nested binding rather than a view; that layout's views are reached through this
   * field's own members.
   */
  @NonNull
  public final DialogPayBinding dialogChoosePayType;

  /**
   * Typed as plain View, so any view class under vDivid passes bind without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HCImageView dot;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView inputNumberTip;

  @NonNull
  public final EditText inputPayNumber;

  @NonNull
  public final CheckBox isAgree;

  @NonNull
  public final TextView isAgreeClause;

  @NonNull
  public final TextView otherPay;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView privacyTextEntrance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redRecord;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tips1;

  /**
   * Parameters are positional and many are TextView, so swapping two in the bind call still
   * compiles but wires the wrong views. Keep this list, the assignments and the call in bind in
   * the same order.
   */
  private ActivityMyPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout choosePayType, @NonNull TitleToolBar titleToolBar,
      @NonNull HCImageView back, @NonNull TextView balance, @NonNull TextView balanceTip,
      @NonNull TextView buy, @NonNull LinearLayout container,
      @NonNull DialogPayBinding dialogChoosePayType, @NonNull View divider, @NonNull HCImageView dot,
      @NonNull LinearLayout inputLayout, @NonNull TextView inputNumberTip,
      @NonNull EditText inputPayNumber, @NonNull CheckBox isAgree,
      @NonNull TextView isAgreeClause, @NonNull TextView otherPay, @NonNull TextView payTitle,
      @NonNull TextView payType, @NonNull TextView privacyTextEntrance,
      @NonNull RecyclerView recyclerView, @NonNull TextView redRecord, @NonNull ScrollView scroll,
      @NonNull TextView tips1) {
    this.rootView = rootView;
    this.choosePayType = choosePayType;
    this.titleToolBar = titleToolBar;
    this.back = back;
    this.balance = balance;
    this.balanceTip = balanceTip;
    this.buy = buy;
    this.container = container;
    this.dialogChoosePayType = dialogChoosePayType;
    this.divider = divider;
    this.dot = dot;
    this.inputLayout = inputLayout;
    this.inputNumberTip = inputNumberTip;
    this.inputPayNumber = inputPayNumber;
    this.isAgree = isAgree;
    this.isAgreeClause = isAgreeClause;
    this.otherPay = otherPay;
    this.payTitle = payTitle;
    this.payType = payType;
    this.privacyTextEntrance = privacyTextEntrance;
    this.recyclerView = recyclerView;
    this.redRecord = redRecord;
    this.scroll = scroll;
    this.tips1 = tips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params are generated.
   */
  @NonNull
  public static ActivityMyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout's root rather than the
    // parent. Passing parent still lets the inflater build fitting layout params before the
    // optional attach below.
    View root = inflater.inflate(R.layout.activity_my_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so on a break id names the view just found missing.
    // When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.choose_pay_type;
      LinearLayout choosePayType = ViewBindings.findChildViewById(rootView, id);
      if (choosePayType == null) {
        break missingId;
      }

      id = R.id.titleToolBar3;
      // TitleToolBar is a project widget. The found view is cast to it on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vBalance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.vBalanceTip;
      TextView balanceTip = ViewBindings.findChildViewById(rootView, id);
      if (balanceTip == null) {
        break missingId;
      }

      id = R.id.vBuy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.vContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.vDialogChoosePayType;
      // Typed View because this result is not stored; it is only checked for presence before it
      // becomes the root of the nested binding.
      View vDialogChoosePayType = ViewBindings.findChildViewById(rootView, id);
      if (vDialogChoosePayType == null) {
        break missingId;
      }
      // The nested binding is built from the view found under vDialogChoosePayType, not from this
      // layout's root. The next step resets id to R.id.vDivid before its own lookup.
      DialogPayBinding dialogChoosePayType = DialogPayBinding.bind(vDialogChoosePayType);

      id = R.id.vDivid;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vDot;
      HCImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.vInputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.vInputNumberTip;
      TextView inputNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberTip == null) {
        break missingId;
      }

      id = R.id.vInputPayNumber;
      EditText inputPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPayNumber == null) {
        break missingId;
      }

      id = R.id.vIsAgree;
      CheckBox isAgree = ViewBindings.findChildViewById(rootView, id);
      if (isAgree == null) {
        break missingId;
      }

      id = R.id.vIsAgreeClause;
      TextView isAgreeClause = ViewBindings.findChildViewById(rootView, id);
      if (isAgreeClause == null) {
        break missingId;
      }

      id = R.id.vOtherPay;
      TextView otherPay = ViewBindings.findChildViewById(rootView, id);
      if (otherPay == null) {
        break missingId;
      }

      id = R.id.vPayTitle;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.vPayType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // Example: if vPrivacyTextEntrance were missing, every earlier step succeeds, this lookup
      // returns null, and id stays R.id.vPrivacyTextEntrance. Later views such as vRecyclerView
      // are then never looked up, even if they are also missing.
      id = R.id.vPrivacyTextEntrance;
      TextView privacyTextEntrance = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextEntrance == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vRedRecord;
      TextView redRecord = ViewBindings.findChildViewById(rootView, id);
      if (redRecord == null) {
        break missingId;
      }

      id = R.id.vScroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.vTips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found. The argument
      // order must match the constructor's parameter order exactly.
      return new ActivityMyPayBinding((ConstraintLayout) rootView, choosePayType, titleToolBar,
          back, balance, balanceTip, buy, container, dialogChoosePayType, divider, dot, inputLayout,
          inputNumberTip, inputPayNumber, isAgree, isAgreeClause, otherPay, payTitle, payType,
          privacyTextEntrance, recyclerView, redRecord, scroll, tips1);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with the failing
    // id's entry name, such as vScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
