/*
 * Binds the match-scheme header, a LinearLayout with fourteen required children (six
 * LinearLayouts, seven TextViews and one ConstraintLayout), to typed fields. bind resolves every
 * child by id in a fixed order and stops at the first miss with that id still held. In that case
 * it throws a NullPointerException carrying the id's resource name; if all children are found, the
 * private constructor stores them. Most fields are renamed from their ids, e.g. vSchemeAiBtnLayout
 * becomes aiButtonLayout, so searching for the id name will not find the field.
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

public final class ItemMatchSchemeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyzeLayout;

  @NonNull
  public final TextView buyTipsText;

  @NonNull
  public final LinearLayout orderStatLayout;

  @NonNull
  public final LinearLayout orderStatListLayout;

  @NonNull
  public final TextView orderStatText;

  @NonNull
  public final LinearLayout aiButtonLayout;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final TextView aiTipsText;

  /**
   * This is the only ConstraintLayout among the children, and it is bound from
   * R.id.vSchemeAnalyze.
   */
  @NonNull
  public final ConstraintLayout schemeAnalyzeLayout;

  @NonNull
  public final LinearLayout analyzeButtonLayout;

  @NonNull
  public final LinearLayout analyzeDataLayout;

  @NonNull
  public final TextView schemeNumText;

  @NonNull
  public final TextView vSchemeTitle;

  /**
   * Bound from R.id.vWatchOrderstat, which is spelled with a lowercase s, unlike R.id.vOrderStat
   * and R.id.vOrderStatText.
   */
  @NonNull
  public final TextView watchOrderStatText;

  /**
   * Fifteen parameters map positionally onto the fields: the root first, then the children in the
   * same order bind looks them up. Many share a type (six LinearLayouts, seven TextViews), so a
   * reordered argument still compiles and binds the wrong view.
   */
  private ItemMatchSchemeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vAnalyze, @NonNull TextView vBuyTips,
      @NonNull LinearLayout vOrderStat, @NonNull LinearLayout vOrderStatList,
      @NonNull TextView vOrderStatText, @NonNull LinearLayout vSchemeAiBtnLayout,
      @NonNull TextView vSchemeAiText, @NonNull TextView vSchemeAiTips,
      @NonNull ConstraintLayout vSchemeAnalyze, @NonNull LinearLayout vSchemeAnalyzeBtnLayout,
      @NonNull LinearLayout vSchemeAnalyzeData, @NonNull TextView vSchemeNum,
      @NonNull TextView vSchemeTitle, @NonNull TextView vWatchOrderstat) {
    this.rootView = rootView;
    this.analyzeLayout = vAnalyze;
    this.buyTipsText = vBuyTips;
    this.orderStatLayout = vOrderStat;
    this.orderStatListLayout = vOrderStatList;
    this.orderStatText = vOrderStatText;
    this.aiButtonLayout = vSchemeAiBtnLayout;
    this.aiText = vSchemeAiText;
    this.aiTipsText = vSchemeAiTips;
    this.schemeAnalyzeLayout = vSchemeAnalyze;
    this.analyzeButtonLayout = vSchemeAnalyzeBtnLayout;
    this.analyzeDataLayout = vSchemeAnalyzeData;
    this.schemeNumText = vSchemeNum;
    this.vSchemeTitle = vSchemeTitle;
    this.watchOrderStatText = vWatchOrderstat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchSchemeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in alphabetical id order. If both vBuyTips and vSchemeNum are
      // missing, the message names vBuyTips, because the break happens at the first failure.
      id = R.id.vAnalyze;
      LinearLayout vAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (vAnalyze == null) {
        break missingId;
      }

      id = R.id.vBuyTips;
      TextView vBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (vBuyTips == null) {
        break missingId;
      }

      id = R.id.vOrderStat;
      LinearLayout vOrderStat = ViewBindings.findChildViewById(rootView, id);
      if (vOrderStat == null) {
        break missingId;
      }

      id = R.id.vOrderStatList;
      LinearLayout vOrderStatList = ViewBindings.findChildViewById(rootView, id);
      if (vOrderStatList == null) {
        break missingId;
      }

      id = R.id.vOrderStatText;
      TextView vOrderStatText = ViewBindings.findChildViewById(rootView, id);
      if (vOrderStatText == null) {
        break missingId;
      }

      // R.id.vSchemeAiBtnLayout, vSchemeAiText and vSchemeAiTips become aiButtonLayout, aiText and
      // aiTipsText, dropping the Scheme part of the name.
      id = R.id.vSchemeAiBtnLayout;
      LinearLayout vSchemeAiBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeAiBtnLayout == null) {
        break missingId;
      }

      id = R.id.vSchemeAiText;
      TextView vSchemeAiText = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeAiText == null) {
        break missingId;
      }

      id = R.id.vSchemeAiTips;
      TextView vSchemeAiTips = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeAiTips == null) {
        break missingId;
      }

      id = R.id.vSchemeAnalyze;
      ConstraintLayout vSchemeAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeAnalyze == null) {
        break missingId;
      }

      id = R.id.vSchemeAnalyzeBtnLayout;
      LinearLayout vSchemeAnalyzeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeAnalyzeBtnLayout == null) {
        break missingId;
      }

      id = R.id.vSchemeAnalyzeData;
      LinearLayout vSchemeAnalyzeData = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeAnalyzeData == null) {
        break missingId;
      }

      id = R.id.vSchemeNum;
      TextView vSchemeNum = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeNum == null) {
        break missingId;
      }

      id = R.id.vSchemeTitle;
      TextView vSchemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSchemeTitle == null) {
        break missingId;
      }

      id = R.id.vWatchOrderstat;
      TextView vWatchOrderstat = ViewBindings.findChildViewById(rootView, id);
      if (vWatchOrderstat == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast of rootView to
      // LinearLayout is the last check and throws ClassCastException for any other root type.
      return new ItemMatchSchemeHeaderBinding((LinearLayout) rootView, vAnalyze, vBuyTips,
          vOrderStat, vOrderStatList, vOrderStatText, vSchemeAiBtnLayout, vSchemeAiText,
          vSchemeAiTips, vSchemeAnalyze, vSchemeAnalyzeBtnLayout, vSchemeAnalyzeData, vSchemeNum,
          vSchemeTitle, vWatchOrderstat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
