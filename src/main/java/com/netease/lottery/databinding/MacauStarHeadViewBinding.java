/*
 * Holds typed references to the 18 required child views of a layout whose root is a
 * ConstraintLayout, so calling code reads fields instead of repeating id lookups. bind is the only
 * way to build an instance. It resolves each child in a fixed order and stops at the first id it
 * cannot find, throwing with that id's resource name. Otherwise it passes the root and every child
 * to the private constructor. There is no inflate method, so the caller must inflate the layout
 * before calling bind, and the fields never change afterward.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class MacauStarHeadViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expirationButton;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final LinearLayout expirationDateLayout;

  @NonNull
  public final LinearLayout goodAtLayout;

  @NonNull
  public final LinearLayout goodLayout;

  /**
   * Looked up under the id vMacauStarContinusRed; the field name adds Layout where the other
   * fields just drop the id's v prefix.
   */
  @NonNull
  public final LinearLayout macauStarContinusRedLayout;

  @NonNull
  public final TextView macauStarDesc;

  @NonNull
  public final TextView macauStarHitDesc;

  @NonNull
  public final TextView macauStarHitRate;

  @NonNull
  public final TextView macauStarHitRateDesc;

  @NonNull
  public final TextView macauStarHitRateUnit;

  @NonNull
  public final TextView macauStarSpelter;

  @NonNull
  public final TextView macauStarSpelterChangDesc;

  @NonNull
  public final TextView macauStarSpelterDesc;

  @NonNull
  public final TextView macauStarSpelterUnit;

  /**
   * Typed as HCImageView; if the view under vMoreLeague is of another class, the assignment in
   * bind throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final HCImageView moreLeague;

  @NonNull
  public final HCImageView question;

  @NonNull
  public final TextView textDesc;

  /**
   * Private, so only bind can create an instance; it stores each reference as given without
   * checking it.
   */
  private MacauStarHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expirationButton, @NonNull TextView expirationDate,
      @NonNull LinearLayout expirationDateLayout, @NonNull LinearLayout goodAtLayout,
      @NonNull LinearLayout goodLayout, @NonNull LinearLayout macauStarContinusRedLayout,
      @NonNull TextView macauStarDesc, @NonNull TextView macauStarHitDesc,
      @NonNull TextView macauStarHitRate, @NonNull TextView macauStarHitRateDesc,
      @NonNull TextView macauStarHitRateUnit, @NonNull TextView macauStarSpelter,
      @NonNull TextView macauStarSpelterChangDesc, @NonNull TextView macauStarSpelterDesc,
      @NonNull TextView macauStarSpelterUnit, @NonNull HCImageView moreLeague,
      @NonNull HCImageView question, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.expirationButton = expirationButton;
    this.expirationDate = expirationDate;
    this.expirationDateLayout = expirationDateLayout;
    this.goodAtLayout = goodAtLayout;
    this.goodLayout = goodLayout;
    this.macauStarContinusRedLayout = macauStarContinusRedLayout;
    this.macauStarDesc = macauStarDesc;
    this.macauStarHitDesc = macauStarHitDesc;
    this.macauStarHitRate = macauStarHitRate;
    this.macauStarHitRateDesc = macauStarHitRateDesc;
    this.macauStarHitRateUnit = macauStarHitRateUnit;
    this.macauStarSpelter = macauStarSpelter;
    this.macauStarSpelterChangDesc = macauStarSpelterChangDesc;
    this.macauStarSpelterDesc = macauStarSpelterDesc;
    this.macauStarSpelterUnit = macauStarSpelterUnit;
    this.moreLeague = moreLeague;
    this.question = question;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacauStarHeadViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    missingId: {
      // The lookups run in this order and the first null ends the search, so the error names only
      // the earliest missing view. If both vMacauStarHitRate and vQuestion are absent, the message
      // names vMacauStarHitRate.
      id = R.id.vExpirationButton;
      TextView expirationButton = ViewBindings.findChildViewById(rootView, id);
      if (expirationButton == null) {
        break missingId;
      }

      id = R.id.vExpirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.vExpirationDateLayout;
      LinearLayout expirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLayout == null) {
        break missingId;
      }

      id = R.id.vGoodAtLayout;
      LinearLayout goodAtLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodAtLayout == null) {
        break missingId;
      }

      id = R.id.vGoodLayout;
      LinearLayout goodLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodLayout == null) {
        break missingId;
      }

      id = R.id.vMacauStarContinusRed;
      LinearLayout macauStarContinusRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (macauStarContinusRedLayout == null) {
        break missingId;
      }

      id = R.id.vMacauStarDesc;
      TextView macauStarDesc = ViewBindings.findChildViewById(rootView, id);
      if (macauStarDesc == null) {
        break missingId;
      }

      id = R.id.vMacauStarHitDesc;
      TextView macauStarHitDesc = ViewBindings.findChildViewById(rootView, id);
      if (macauStarHitDesc == null) {
        break missingId;
      }

      id = R.id.vMacauStarHitRate;
      TextView macauStarHitRate = ViewBindings.findChildViewById(rootView, id);
      if (macauStarHitRate == null) {
        break missingId;
      }

      id = R.id.vMacauStarHitRateDesc;
      TextView macauStarHitRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (macauStarHitRateDesc == null) {
        break missingId;
      }

      id = R.id.vMacauStarHitRateUnit;
      TextView macauStarHitRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (macauStarHitRateUnit == null) {
        break missingId;
      }

      id = R.id.vMacauStarSpelter;
      TextView macauStarSpelter = ViewBindings.findChildViewById(rootView, id);
      if (macauStarSpelter == null) {
        break missingId;
      }

      id = R.id.vMacauStarSpelterChangDesc;
      TextView macauStarSpelterChangDesc = ViewBindings.findChildViewById(rootView, id);
      if (macauStarSpelterChangDesc == null) {
        break missingId;
      }

      id = R.id.vMacauStarSpelterDesc;
      TextView macauStarSpelterDesc = ViewBindings.findChildViewById(rootView, id);
      if (macauStarSpelterDesc == null) {
        break missingId;
      }

      id = R.id.vMacauStarSpelterUnit;
      TextView macauStarSpelterUnit = ViewBindings.findChildViewById(rootView, id);
      if (macauStarSpelterUnit == null) {
        break missingId;
      }

      id = R.id.vMoreLeague;
      HCImageView moreLeague = ViewBindings.findChildViewById(rootView, id);
      if (moreLeague == null) {
        break missingId;
      }

      id = R.id.vQuestion;
      HCImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Last lookup; once it passes, control reaches the constructor call with every child found.
      id = R.id.vTextDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MacauStarHeadViewBinding((ConstraintLayout) rootView, expirationButton,
          expirationDate, expirationDateLayout, goodAtLayout, goodLayout,
          macauStarContinusRedLayout, macauStarDesc, macauStarHitDesc, macauStarHitRate,
          macauStarHitRateDesc, macauStarHitRateUnit, macauStarSpelter, macauStarSpelterChangDesc,
          macauStarSpelterDesc, macauStarSpelterUnit, moreLeague, question, textDesc);
    }
    // getResourceName turns the numeric id into text of the form package:id/name, for example
    // ending in id/vQuestion when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the NonNull fields true: a binding exists only if every view was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
