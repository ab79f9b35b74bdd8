/*
 * Holds typed references to the required child views of a header item layout whose root is a
 * LinearLayout, so callers do not repeat id lookups. The static bind method walks the given root
 * and looks up each child by resource id in a fixed order. Only when every lookup succeeds does it
 * pass all views to the private constructor; otherwise it throws and names the first id it could
 * not find. Every field is final and set once, and getRoot hands back the same root that was given
 * to bind. Callers must have the layout's view tree in hand before calling bind.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.numLottery.historyprize.prize.PrizeInfoView;
import com.netease.lottery.numLottery.main_tab.view.RedAndBlueLayout;
import com.netease.lottery.widget.AlignTextView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the bound tree through
 * getRoot, while code that knows this class can use the public view fields directly.
 */
public final class ItemNumLotteryDetailsHeaderVhBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout, is kept private and is reachable only
   * through getRoot, which always returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PrizeTime;

  /**
   * This is a ConstraintLayout Barrier. Its id is looked up in bind through a different R class
   * from every other child, so the layout must carry that exact id value.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView vAwardTip;

  @NonNull
  public final AlignTextView vBlueBall;

  @NonNull
  public final RedAndBlueLayout vCoolLayout;

  @NonNull
  public final AlignTextView vCoolText;

  @NonNull
  public final TextView vDegree;

  /**
   * This is typed as a plain View, so the lookup accepts any view class with this id. The cast
   * checks in bind cannot catch a changed widget type here.
   */
  @NonNull
  public final View vDivView1;

  @NonNull
  public final View vDivView2;

  @NonNull
  public final LinearLayout vFilter;

  /**
   * This is a RecyclerView. Whoever uses this binding must give it a layout manager and an adapter
   * before it lays out or shows any rows.
   */
  @NonNull
  public final RecyclerView vHappy8Option;

  @NonNull
  public final ConstraintLayout vHeader;

  @NonNull
  public final PrizeInfoView vHisPrizeView;

  @NonNull
  public final RedAndBlueLayout vHotLayout;

  @NonNull
  public final AlignTextView vHotText;

  @NonNull
  public final HCImageView vIcon;

  @NonNull
  public final ConstraintLayout vInfo1;

  @NonNull
  public final ConstraintLayout vInfo2;

  @NonNull
  public final ConstraintLayout vInfo3;

  @NonNull
  public final AlignTextView vInfo3Title;

  /**
   * Despite its name, this field is declared and cast as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vLinearLayout;

  @NonNull
  public final TextView vMagnitude;

  @NonNull
  public final TextView vNextPrizeTime;

  @NonNull
  public final ConstraintLayout vNumGameAwardLayout;

  @NonNull
  public final TextView vParity;

  @NonNull
  public final TextView vPoolMoney;

  @NonNull
  public final ConstraintLayout vPoolMoneyLayout;

  @NonNull
  public final TextView vPoolMoneyNum;

  @NonNull
  public final TextView vPoolMoneyText;

  @NonNull
  public final TextView vPoolMoneyUnit;

  @NonNull
  public final TextView vPrimeComposite;

  @NonNull
  public final RedAndBlueLayout vRedAndBlueLayout;

  @NonNull
  public final LinearLayout vRunChatUrl;

  @NonNull
  public final ConstraintLayout vSalesLayout;

  @NonNull
  public final TextView vSalesNum;

  @NonNull
  public final TextView vSalesText;

  @NonNull
  public final TextView vSalesUnit;

  @NonNull
  public final TextView vSelectedText;

  @NonNull
  public final TextView vTestNum;

  @NonNull
  public final AlignTextView vTitle1;

  @NonNull
  public final AlignTextView vTitle2;

  @NonNull
  public final AlignTextView vTitle3;

  @NonNull
  public final AlignTextView vTitle4;

  @NonNull
  public final AlignTextView vTitle5;

  @NonNull
  public final AlignTextView vTitle6;

  @NonNull
  public final AlignTextView vTitleInfo;

  @NonNull
  public final TextView vValue1;

  @NonNull
  public final TextView vValue2;

  @NonNull
  public final TextView vValue3;

  @NonNull
  public final TextView vValue4;

  @NonNull
  public final TextView vValue5;

  @NonNull
  public final TextView vValue6;

  private ItemNumLotteryDetailsHeaderVhBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PrizeTime, @NonNull Barrier barrier, @NonNull TextView textView24,
      @NonNull TextView vAwardTip, @NonNull AlignTextView vBlueBall,
      @NonNull RedAndBlueLayout vCoolLayout, @NonNull AlignTextView vCoolText,
      @NonNull TextView vDegree, @NonNull View vDivView1, @NonNull View vDivView2,
      @NonNull LinearLayout vFilter, @NonNull RecyclerView vHappy8Option,
      @NonNull ConstraintLayout vHeader, @NonNull PrizeInfoView vHisPrizeView,
      @NonNull RedAndBlueLayout vHotLayout, @NonNull AlignTextView vHotText,
      @NonNull HCImageView vIcon, @NonNull ConstraintLayout vInfo1,
      @NonNull ConstraintLayout vInfo2, @NonNull ConstraintLayout vInfo3,
      @NonNull AlignTextView vInfo3Title, @NonNull ConstraintLayout vLinearLayout,
      @NonNull TextView vMagnitude, @NonNull TextView vNextPrizeTime,
      @NonNull ConstraintLayout vNumGameAwardLayout, @NonNull TextView vParity,
      @NonNull TextView vPoolMoney, @NonNull ConstraintLayout vPoolMoneyLayout,
      @NonNull TextView vPoolMoneyNum, @NonNull TextView vPoolMoneyText,
      @NonNull TextView vPoolMoneyUnit, @NonNull TextView vPrimeComposite,
      @NonNull RedAndBlueLayout vRedAndBlueLayout, @NonNull LinearLayout vRunChatUrl,
      @NonNull ConstraintLayout vSalesLayout, @NonNull TextView vSalesNum,
      @NonNull TextView vSalesText, @NonNull TextView vSalesUnit,
      @NonNull TextView vSelectedText, @NonNull TextView vTestNum,
      @NonNull AlignTextView vTitle1, @NonNull AlignTextView vTitle2,
      @NonNull AlignTextView vTitle3, @NonNull AlignTextView vTitle4,
      @NonNull AlignTextView vTitle5, @NonNull AlignTextView vTitle6,
      @NonNull AlignTextView vTitleInfo, @NonNull TextView vValue1,
      @NonNull TextView vValue2, @NonNull TextView vValue3, @NonNull TextView vValue4,
      @NonNull TextView vValue5, @NonNull TextView vValue6) {
    // The parameters are assigned one to one, in declaration order. To add a view, add a field, a
    // parameter, an assignment, a lookup in bind and an argument in bind's constructor call, each
    // in the matching position. Many neighbouring parameters share a type such as TextView, so
    // swapping two of them still compiles and silently binds the wrong views.
    this.rootView = rootView;
    this.PrizeTime = PrizeTime;
    this.barrier = barrier;
    this.textView24 = textView24;
    this.vAwardTip = vAwardTip;
    this.vBlueBall = vBlueBall;
    this.vCoolLayout = vCoolLayout;
    this.vCoolText = vCoolText;
    this.vDegree = vDegree;
    this.vDivView1 = vDivView1;
    this.vDivView2 = vDivView2;
    this.vFilter = vFilter;
    this.vHappy8Option = vHappy8Option;
    this.vHeader = vHeader;
    this.vHisPrizeView = vHisPrizeView;
    this.vHotLayout = vHotLayout;
    this.vHotText = vHotText;
    this.vIcon = vIcon;
    this.vInfo1 = vInfo1;
    this.vInfo2 = vInfo2;
    this.vInfo3 = vInfo3;
    this.vInfo3Title = vInfo3Title;
    this.vLinearLayout = vLinearLayout;
    this.vMagnitude = vMagnitude;
    this.vNextPrizeTime = vNextPrizeTime;
    this.vNumGameAwardLayout = vNumGameAwardLayout;
    this.vParity = vParity;
    this.vPoolMoney = vPoolMoney;
    this.vPoolMoneyLayout = vPoolMoneyLayout;
    this.vPoolMoneyNum = vPoolMoneyNum;
    this.vPoolMoneyText = vPoolMoneyText;
    this.vPoolMoneyUnit = vPoolMoneyUnit;
    this.vPrimeComposite = vPrimeComposite;
    this.vRedAndBlueLayout = vRedAndBlueLayout;
    this.vRunChatUrl = vRunChatUrl;
    this.vSalesLayout = vSalesLayout;
    this.vSalesNum = vSalesNum;
    this.vSalesText = vSalesText;
    this.vSalesUnit = vSalesUnit;
    this.vSelectedText = vSelectedText;
    this.vTestNum = vTestNum;
    this.vTitle1 = vTitle1;
    this.vTitle2 = vTitle2;
    this.vTitle3 = vTitle3;
    this.vTitle4 = vTitle4;
    this.vTitle5 = vTitle5;
    this.vTitle6 = vTitle6;
    this.vTitleInfo = vTitleInfo;
    this.vValue1 = vValue1;
    this.vValue2 = vValue2;
    this.vValue3 = vValue3;
    this.vValue4 = vValue4;
    this.vValue5 = vValue5;
    this.vValue6 = vValue6;
  }

  /**
   * The return type is narrowed to LinearLayout through a covariant override of ViewBinding's
   * View-returning method, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The precondition is that rootView is the root of the matching header layout and is itself a
   * LinearLayout. A missing child ends in an exception that names it. A root of another class
   * passes every lookup and then fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ItemNumLotteryDetailsHeaderVhBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // This labeled block is the only exit path besides a successful return, and any break skips
    // straight to the throw below it. Because id is overwritten just before each lookup, it still
    // holds the failing id when control leaves. For example, if vIcon is absent, the sixteen
    // lookups from PrizeTime to vHotText succeed, id is then R.id.vIcon when null comes back, and
    // the message names vIcon's resource.
    missingId: {
      id = R.id.PrizeTime;
      // Null means no view with this id was found under rootView. The generic result takes its
      // type from the local variable, so a view with the right id but a different class raises a
      // ClassCastException here instead of reaching the null check.
      TextView PrizeTime = ViewBindings.findChildViewById(rootView, id);
      if (PrizeTime == null) {
        break missingId;
      }

      // This is the only lookup whose id comes from a separate R class rather than this package's
      // R. If the two resource sets disagree on the id value, this lookup returns null and bind
      // fails at the barrier.
      id = com.netease.loginapi.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.vAwardTip;
      TextView vAwardTip = ViewBindings.findChildViewById(rootView, id);
      if (vAwardTip == null) {
        break missingId;
      }

      id = R.id.vBlueBall;
      AlignTextView vBlueBall = ViewBindings.findChildViewById(rootView, id);
      if (vBlueBall == null) {
        break missingId;
      }

      id = R.id.vCoolLayout;
      RedAndBlueLayout vCoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCoolLayout == null) {
        break missingId;
      }

      id = R.id.vCoolText;
      AlignTextView vCoolText = ViewBindings.findChildViewById(rootView, id);
      if (vCoolText == null) {
        break missingId;
      }

      id = R.id.vDegree;
      TextView vDegree = ViewBindings.findChildViewById(rootView, id);
      if (vDegree == null) {
        break missingId;
      }

      id = R.id.vDivView1;
      View vDivView1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivView1 == null) {
        break missingId;
      }

      id = R.id.vDivView2;
      View vDivView2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivView2 == null) {
        break missingId;
      }

      id = R.id.vFilter;
      LinearLayout vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      id = R.id.vHappy8Option;
      RecyclerView vHappy8Option = ViewBindings.findChildViewById(rootView, id);
      if (vHappy8Option == null) {
        break missingId;
      }

      id = R.id.vHeader;
      ConstraintLayout vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.vHisPrizeView;
      PrizeInfoView vHisPrizeView = ViewBindings.findChildViewById(rootView, id);
      if (vHisPrizeView == null) {
        break missingId;
      }

      id = R.id.vHotLayout;
      RedAndBlueLayout vHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (vHotLayout == null) {
        break missingId;
      }

      id = R.id.vHotText;
      AlignTextView vHotText = ViewBindings.findChildViewById(rootView, id);
      if (vHotText == null) {
        break missingId;
      }

      id = R.id.vIcon;
      HCImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.vInfo1;
      ConstraintLayout vInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (vInfo1 == null) {
        break missingId;
      }

      id = R.id.vInfo2;
      ConstraintLayout vInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (vInfo2 == null) {
        break missingId;
      }

      id = R.id.vInfo3;
      ConstraintLayout vInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (vInfo3 == null) {
        break missingId;
      }

      id = R.id.vInfo3Title;
      AlignTextView vInfo3Title = ViewBindings.findChildViewById(rootView, id);
      if (vInfo3Title == null) {
        break missingId;
      }

      id = R.id.vLinearLayout;
      ConstraintLayout vLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (vLinearLayout == null) {
        break missingId;
      }

      id = R.id.vMagnitude;
      TextView vMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (vMagnitude == null) {
        break missingId;
      }

      id = R.id.vNextPrizeTime;
      TextView vNextPrizeTime = ViewBindings.findChildViewById(rootView, id);
      if (vNextPrizeTime == null) {
        break missingId;
      }

      id = R.id.vNumGameAwardLayout;
      ConstraintLayout vNumGameAwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNumGameAwardLayout == null) {
        break missingId;
      }

      id = R.id.vParity;
      TextView vParity = ViewBindings.findChildViewById(rootView, id);
      if (vParity == null) {
        break missingId;
      }

      id = R.id.vPoolMoney;
      TextView vPoolMoney = ViewBindings.findChildViewById(rootView, id);
      if (vPoolMoney == null) {
        break missingId;
      }

      id = R.id.vPoolMoneyLayout;
      ConstraintLayout vPoolMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vPoolMoneyLayout == null) {
        break missingId;
      }

      id = R.id.vPoolMoneyNum;
      TextView vPoolMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (vPoolMoneyNum == null) {
        break missingId;
      }

      id = R.id.vPoolMoneyText;
      TextView vPoolMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (vPoolMoneyText == null) {
        break missingId;
      }

      id = R.id.vPoolMoneyUnit;
      TextView vPoolMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (vPoolMoneyUnit == null) {
        break missingId;
      }

      id = R.id.vPrimeComposite;
      TextView vPrimeComposite = ViewBindings.findChildViewById(rootView, id);
      if (vPrimeComposite == null) {
        break missingId;
      }

      id = R.id.vRedAndBlueLayout;
      RedAndBlueLayout vRedAndBlueLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRedAndBlueLayout == null) {
        break missingId;
      }

      id = R.id.vRunChatUrl;
      LinearLayout vRunChatUrl = ViewBindings.findChildViewById(rootView, id);
      if (vRunChatUrl == null) {
        break missingId;
      }

      id = R.id.vSalesLayout;
      ConstraintLayout vSalesLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSalesLayout == null) {
        break missingId;
      }

      id = R.id.vSalesNum;
      TextView vSalesNum = ViewBindings.findChildViewById(rootView, id);
      if (vSalesNum == null) {
        break missingId;
      }

      id = R.id.vSalesText;
      TextView vSalesText = ViewBindings.findChildViewById(rootView, id);
      if (vSalesText == null) {
        break missingId;
      }

      id = R.id.vSalesUnit;
      TextView vSalesUnit = ViewBindings.findChildViewById(rootView, id);
      if (vSalesUnit == null) {
        break missingId;
      }

      id = R.id.vSelectedText;
      TextView vSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedText == null) {
        break missingId;
      }

      id = R.id.vTestNum;
      TextView vTestNum = ViewBindings.findChildViewById(rootView, id);
      if (vTestNum == null) {
        break missingId;
      }

      id = R.id.vTitle1;
      AlignTextView vTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle1 == null) {
        break missingId;
      }

      id = R.id.vTitle2;
      AlignTextView vTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle2 == null) {
        break missingId;
      }

      id = R.id.vTitle3;
      AlignTextView vTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle3 == null) {
        break missingId;
      }

      id = R.id.vTitle4;
      AlignTextView vTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle4 == null) {
        break missingId;
      }

      id = R.id.vTitle5;
      AlignTextView vTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle5 == null) {
        break missingId;
      }

      id = R.id.vTitle6;
      AlignTextView vTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle6 == null) {
        break missingId;
      }

      id = R.id.vTitleInfo;
      AlignTextView vTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vTitleInfo == null) {
        break missingId;
      }

      id = R.id.vValue1;
      TextView vValue1 = ViewBindings.findChildViewById(rootView, id);
      if (vValue1 == null) {
        break missingId;
      }

      id = R.id.vValue2;
      TextView vValue2 = ViewBindings.findChildViewById(rootView, id);
      if (vValue2 == null) {
        break missingId;
      }

      id = R.id.vValue3;
      TextView vValue3 = ViewBindings.findChildViewById(rootView, id);
      if (vValue3 == null) {
        break missingId;
      }

      id = R.id.vValue4;
      TextView vValue4 = ViewBindings.findChildViewById(rootView, id);
      if (vValue4 == null) {
        break missingId;
      }

      id = R.id.vValue5;
      TextView vValue5 = ViewBindings.findChildViewById(rootView, id);
      if (vValue5 == null) {
        break missingId;
      }

      // This is the last of the lookups. Getting past this check means every required child was
      // found and none of the breaks was taken.
      id = R.id.vValue6;
      TextView vValue6 = ViewBindings.findChildViewById(rootView, id);
      if (vValue6 == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups have succeeded.
      // The argument order must line up exactly with the constructor's parameter list, because
      // many adjacent arguments share a type and the compiler cannot catch a swap.
      return new ItemNumLotteryDetailsHeaderVhBinding((LinearLayout) rootView, PrizeTime, barrier,
          textView24, vAwardTip, vBlueBall, vCoolLayout, vCoolText, vDegree, vDivView1, vDivView2,
          vFilter, vHappy8Option, vHeader, vHisPrizeView, vHotLayout, vHotText, vIcon, vInfo1, vInfo2,
          vInfo3, vInfo3Title, vLinearLayout, vMagnitude, vNextPrizeTime, vNumGameAwardLayout,
          vParity, vPoolMoney, vPoolMoneyLayout, vPoolMoneyNum, vPoolMoneyText, vPoolMoneyUnit,
          vPrimeComposite, vRedAndBlueLayout, vRunChatUrl, vSalesLayout, vSalesNum, vSalesText,
          vSalesUnit, vSelectedText, vTestNum, vTitle1, vTitle2, vTitle3, vTitle4, vTitle5, vTitle6,
          vTitleInfo, vValue1, vValue2, vValue3, vValue4, vValue5, vValue6);
    }
    // This line is reached only through a break, with id holding the id whose lookup returned
    // null. getResourceName turns that integer into the full package:type/entry form, so the
    // message identifies the child by name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with the resource name appended. Code that
    // catches other exception types around bind will not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
