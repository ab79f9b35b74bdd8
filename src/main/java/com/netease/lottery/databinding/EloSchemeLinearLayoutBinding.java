/*
 * Wraps an already inflated LinearLayout tree that shows two mirrored blocks, one for Init views
 * and one for Now views, together with fold controls and status texts. No inflate method is
 * offered, so the caller creates or includes the layout and passes its root to bind. bind resolves
 * all thirty children by id, in field order; four of them are themselves sub-layouts bound through
 * ItemFiveOddsBinding.bind. The instance exists only when every lookup succeeds, so each field is
 * non-null. Otherwise the first missing id becomes a NullPointerException naming that resource.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class EloSchemeLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final LinearLayout vFold;

  @NonNull
  public final HCImageView vFoldImg;

  @NonNull
  public final TextView vFoldText;

  /**
   * A nested binding, not a plain view: it wraps the child found under the vInitAsia id, and its
   * own fields reach into that subtree.
   */
  @NonNull
  public final ItemFiveOddsBinding vInitAsia;

  @NonNull
  public final TextView vInitAverD;

  @NonNull
  public final TextView vInitAverL;

  @NonNull
  public final TextView vInitAverW;

  /**
   * Nested binding over the vInitEu child, paired with vInitAsia in the Init block.
   */
  @NonNull
  public final ItemFiveOddsBinding vInitEu;

  @NonNull
  public final LinearLayout vInitLayout;

  @NonNull
  public final TextView vInitPredictTime;

  @NonNull
  public final TextView vInitTheoryD;

  @NonNull
  public final TextView vInitTheoryL;

  @NonNull
  public final TextView vInitTheoryW;

  @NonNull
  public final TextView vInitTips;

  @NonNull
  public final TextView vIsBetGoodTime;

  @NonNull
  public final TextView vIsWinStatus;

  @NonNull
  public final TextView vNotBetGoodTimeText;

  @NonNull
  public final LinearLayout vNotBetGoodTimeTextLayout;

  /**
   * Nested binding over the vNowAsia child, the Now-block counterpart of vInitAsia.
   */
  @NonNull
  public final ItemFiveOddsBinding vNowAsia;

  @NonNull
  public final TextView vNowAverD;

  @NonNull
  public final TextView vNowAverL;

  @NonNull
  public final TextView vNowAverW;

  /**
   * Nested binding over the vNowEu child, the Now-block counterpart of vInitEu.
   */
  @NonNull
  public final ItemFiveOddsBinding vNowEu;

  @NonNull
  public final LinearLayout vNowLayout;

  @NonNull
  public final TextView vNowPredictTime;

  @NonNull
  public final TextView vNowTheoryD;

  @NonNull
  public final TextView vNowTheoryL;

  @NonNull
  public final TextView vNowTheoryW;

  @NonNull
  public final TextView vNowTips;

  /**
   * Private, so bind is the only source of instances; it receives the four nested bindings already
   * built, not the raw views they wrap.
   */
  private EloSchemeLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vContent, @NonNull LinearLayout vFold, @NonNull HCImageView vFoldImg,
      @NonNull TextView vFoldText, @NonNull ItemFiveOddsBinding vInitAsia,
      @NonNull TextView vInitAverD, @NonNull TextView vInitAverL, @NonNull TextView vInitAverW,
      @NonNull ItemFiveOddsBinding vInitEu, @NonNull LinearLayout vInitLayout,
      @NonNull TextView vInitPredictTime, @NonNull TextView vInitTheoryD,
      @NonNull TextView vInitTheoryL, @NonNull TextView vInitTheoryW, @NonNull TextView vInitTips,
      @NonNull TextView vIsBetGoodTime, @NonNull TextView vIsWinStatus,
      @NonNull TextView vNotBetGoodTimeText, @NonNull LinearLayout vNotBetGoodTimeTextLayout,
      @NonNull ItemFiveOddsBinding vNowAsia, @NonNull TextView vNowAverD,
      @NonNull TextView vNowAverL, @NonNull TextView vNowAverW, @NonNull ItemFiveOddsBinding vNowEu,
      @NonNull LinearLayout vNowLayout, @NonNull TextView vNowPredictTime,
      @NonNull TextView vNowTheoryD, @NonNull TextView vNowTheoryL, @NonNull TextView vNowTheoryW,
      @NonNull TextView vNowTips) {
    this.rootView = rootView;
    this.vContent = vContent;
    this.vFold = vFold;
    this.vFoldImg = vFoldImg;
    this.vFoldText = vFoldText;
    this.vInitAsia = vInitAsia;
    this.vInitAverD = vInitAverD;
    this.vInitAverL = vInitAverL;
    this.vInitAverW = vInitAverW;
    this.vInitEu = vInitEu;
    this.vInitLayout = vInitLayout;
    this.vInitPredictTime = vInitPredictTime;
    this.vInitTheoryD = vInitTheoryD;
    this.vInitTheoryL = vInitTheoryL;
    this.vInitTheoryW = vInitTheoryW;
    this.vInitTips = vInitTips;
    this.vIsBetGoodTime = vIsBetGoodTime;
    this.vIsWinStatus = vIsWinStatus;
    this.vNotBetGoodTimeText = vNotBetGoodTimeText;
    this.vNotBetGoodTimeTextLayout = vNotBetGoodTimeTextLayout;
    this.vNowAsia = vNowAsia;
    this.vNowAverD = vNowAverD;
    this.vNowAverL = vNowAverL;
    this.vNowAverW = vNowAverW;
    this.vNowEu = vNowEu;
    this.vNowLayout = vNowLayout;
    this.vNowPredictTime = vNowPredictTime;
    this.vNowTheoryD = vNowTheoryD;
    this.vNowTheoryL = vNowTheoryL;
    this.vNowTheoryW = vNowTheoryW;
    this.vNowTips = vNowTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EloSchemeLinearLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.vContent;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vFold;
      LinearLayout vFold = ViewBindings.findChildViewById(rootView, id);
      if (vFold == null) {
        break missingId;
      }

      id = R.id.vFoldImg;
      HCImageView vFoldImg = ViewBindings.findChildViewById(rootView, id);
      if (vFoldImg == null) {
        break missingId;
      }

      id = R.id.vFoldText;
      TextView vFoldText = ViewBindings.findChildViewById(rootView, id);
      if (vFoldText == null) {
        break missingId;
      }

      id = R.id.vInitAsia;
      // Typed as a plain View because only the nested binding is kept, not this view.
      View vInitAsia = ViewBindings.findChildViewById(rootView, id);
      if (vInitAsia == null) {
        break missingId;
      }
      // Built as soon as its view is found, so the work of this nested bind happens before any
      // later id is checked.
      ItemFiveOddsBinding binding_vInitAsia = ItemFiveOddsBinding.bind(vInitAsia);

      id = R.id.vInitAverD;
      TextView vInitAverD = ViewBindings.findChildViewById(rootView, id);
      if (vInitAverD == null) {
        break missingId;
      }

      id = R.id.vInitAverL;
      TextView vInitAverL = ViewBindings.findChildViewById(rootView, id);
      if (vInitAverL == null) {
        break missingId;
      }

      id = R.id.vInitAverW;
      TextView vInitAverW = ViewBindings.findChildViewById(rootView, id);
      if (vInitAverW == null) {
        break missingId;
      }

      id = R.id.vInitEu;
      View vInitEu = ViewBindings.findChildViewById(rootView, id);
      if (vInitEu == null) {
        break missingId;
      }
      // Same pattern as vInitAsia; the nested binding is created before vInitLayout is looked up.
      ItemFiveOddsBinding binding_vInitEu = ItemFiveOddsBinding.bind(vInitEu);

      id = R.id.vInitLayout;
      LinearLayout vInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (vInitLayout == null) {
        break missingId;
      }

      id = R.id.vInitPredictTime;
      TextView vInitPredictTime = ViewBindings.findChildViewById(rootView, id);
      if (vInitPredictTime == null) {
        break missingId;
      }

      id = R.id.vInitTheoryD;
      TextView vInitTheoryD = ViewBindings.findChildViewById(rootView, id);
      if (vInitTheoryD == null) {
        break missingId;
      }

      id = R.id.vInitTheoryL;
      TextView vInitTheoryL = ViewBindings.findChildViewById(rootView, id);
      if (vInitTheoryL == null) {
        break missingId;
      }

      id = R.id.vInitTheoryW;
      TextView vInitTheoryW = ViewBindings.findChildViewById(rootView, id);
      if (vInitTheoryW == null) {
        break missingId;
      }

      id = R.id.vInitTips;
      TextView vInitTips = ViewBindings.findChildViewById(rootView, id);
      if (vInitTips == null) {
        break missingId;
      }

      id = R.id.vIsBetGoodTime;
      TextView vIsBetGoodTime = ViewBindings.findChildViewById(rootView, id);
      if (vIsBetGoodTime == null) {
        break missingId;
      }

      id = R.id.vIsWinStatus;
      TextView vIsWinStatus = ViewBindings.findChildViewById(rootView, id);
      if (vIsWinStatus == null) {
        break missingId;
      }

      id = R.id.vNotBetGoodTimeText;
      TextView vNotBetGoodTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vNotBetGoodTimeText == null) {
        break missingId;
      }

      id = R.id.vNotBetGoodTimeTextLayout;
      LinearLayout vNotBetGoodTimeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNotBetGoodTimeTextLayout == null) {
        break missingId;
      }

      id = R.id.vNowAsia;
      View vNowAsia = ViewBindings.findChildViewById(rootView, id);
      if (vNowAsia == null) {
        break missingId;
      }
      // The Now block repeats the Init lookups in the same order, starting with its Asia
      // sub-layout.
      ItemFiveOddsBinding binding_vNowAsia = ItemFiveOddsBinding.bind(vNowAsia);

      id = R.id.vNowAverD;
      TextView vNowAverD = ViewBindings.findChildViewById(rootView, id);
      if (vNowAverD == null) {
        break missingId;
      }

      id = R.id.vNowAverL;
      TextView vNowAverL = ViewBindings.findChildViewById(rootView, id);
      if (vNowAverL == null) {
        break missingId;
      }

      id = R.id.vNowAverW;
      TextView vNowAverW = ViewBindings.findChildViewById(rootView, id);
      if (vNowAverW == null) {
        break missingId;
      }

      id = R.id.vNowEu;
      View vNowEu = ViewBindings.findChildViewById(rootView, id);
      if (vNowEu == null) {
        break missingId;
      }
      // The last of the four nested bindings; the remaining lookups are plain views.
      ItemFiveOddsBinding binding_vNowEu = ItemFiveOddsBinding.bind(vNowEu);

      id = R.id.vNowLayout;
      LinearLayout vNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (vNowLayout == null) {
        break missingId;
      }

      id = R.id.vNowPredictTime;
      TextView vNowPredictTime = ViewBindings.findChildViewById(rootView, id);
      if (vNowPredictTime == null) {
        break missingId;
      }

      id = R.id.vNowTheoryD;
      TextView vNowTheoryD = ViewBindings.findChildViewById(rootView, id);
      if (vNowTheoryD == null) {
        break missingId;
      }

      id = R.id.vNowTheoryL;
      TextView vNowTheoryL = ViewBindings.findChildViewById(rootView, id);
      if (vNowTheoryL == null) {
        break missingId;
      }

      id = R.id.vNowTheoryW;
      TextView vNowTheoryW = ViewBindings.findChildViewById(rootView, id);
      if (vNowTheoryW == null) {
        break missingId;
      }

      id = R.id.vNowTips;
      TextView vNowTips = ViewBindings.findChildViewById(rootView, id);
      if (vNowTips == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Passing a nested binding in
      // place of its raw view, or swapping two TextViews of the same type, would still compile but
      // would wire the wrong views.
      return new EloSchemeLinearLayoutBinding((LinearLayout) rootView, vContent, vFold, vFoldImg,
          vFoldText, binding_vInitAsia, vInitAverD, vInitAverL, vInitAverW, binding_vInitEu,
          vInitLayout, vInitPredictTime, vInitTheoryD, vInitTheoryL, vInitTheoryW, vInitTips,
          vIsBetGoodTime, vIsWinStatus, vNotBetGoodTimeText, vNotBetGoodTimeTextLayout,
          binding_vNowAsia, vNowAverD, vNowAverL, vNowAverW, binding_vNowEu, vNowLayout,
          vNowPredictTime, vNowTheoryD, vNowTheoryL, vNowTheoryW, vNowTips);
    }
    // id holds the last id tried. For example, if every Init view is found but vNowAsia is not,
    // the message names the vNowAsia resource, and the three nested bindings already created are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
