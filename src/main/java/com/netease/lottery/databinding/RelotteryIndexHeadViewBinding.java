/*
 * Holds typed references to eighteen views inside an already inflated ConstraintLayout, each found
 * by id. The static bind method tries each id in a fixed order, leaves a labelled block at the
 * first lookup that returns null, and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so any instance has all fields non-null. Callers
 * read the public final fields directly and get the root back from getRoot.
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

public final class RelotteryIndexHeadViewBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is assigned once in the constructor to a view that bind found
   * beneath the root; because the fields are final, rebinding means calling bind again for a new
   * instance.
   */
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

  @NonNull
  public final LinearLayout macauStarContinusRed;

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

  @NonNull
  public final HCImageView moreLeague;

  @NonNull
  public final HCImageView question;

  @NonNull
  public final TextView textDesc;

  /**
   * Private, so bind is the only code that creates an instance; it stores each argument as given
   * with no checks of its own, relying on bind having rejected nulls.
   */
  private RelotteryIndexHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expirationButton, @NonNull TextView expirationDate,
      @NonNull LinearLayout expirationDateLayout, @NonNull LinearLayout goodAtLayout,
      @NonNull LinearLayout goodLayout, @NonNull LinearLayout macauStarContinusRed,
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
    this.macauStarContinusRed = macauStarContinusRed;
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

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView and
   * takes its target type from the local variable it is assigned to; a view with the right id but
   * an unrelated class fails with ClassCastException at that assignment instead of yielding null.
   */
  @NonNull
  public static RelotteryIndexHeadViewBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it still names the view that was not found.
    int id;
    // Every failed check breaks out of this block, skipping the return and falling through to the
    // exception; only a pass through all eighteen checks reaches the constructor call.
    missingId: {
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

      // For example, if both expiration text views are found but this layout is not, id stays at
      // R.id.vExpirationDateLayout, the fifteen lookups after it never run, and the exception
      // names this view.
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
      LinearLayout macauStarContinusRed = ViewBindings.findChildViewById(rootView, id);
      if (macauStarContinusRed == null) {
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

      // The two image lookups below expect HCImageView, the declared type of their locals, so the
      // layout must hold that class or a subclass under these ids.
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

      id = R.id.vTextDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The bound root must itself be a ConstraintLayout; any other root class throws
      // ClassCastException here even after all eighteen children were found.
      return new RelotteryIndexHeadViewBinding((ConstraintLayout) rootView, expirationButton,
          expirationDate, expirationDateLayout, goodAtLayout, goodLayout, macauStarContinusRed,
          macauStarDesc, macauStarHitDesc, macauStarHitRate, macauStarHitRateDesc,
          macauStarHitRateUnit, macauStarSpelter, macauStarSpelterChangDesc, macauStarSpelterDesc,
          macauStarSpelterUnit, moreLeague, question, textDesc);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
