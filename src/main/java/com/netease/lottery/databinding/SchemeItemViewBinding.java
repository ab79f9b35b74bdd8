/*
 * Binds a view tree rooted in a ConstraintLayout to ten children, including a Barrier and two
 * nested custom views. bind looks them up in a fixed order under their layout ids and throws at
 * the first that is absent. It then passes them to a constructor whose parameter names follow the
 * ids, while the public fields carry different names.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.normal.new_scheme_item_view.EarningView;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemExpInfoView;
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemTitleView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class SchemeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is looked up like any other child, so the layout must still include one with id
   * vBarrier.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Filled from the view with id vBuyLayout.
   */
  @NonNull
  public final LinearLayout guideBuyLayout;

  /**
   * Filled from the view with id vEarningView.
   */
  @NonNull
  public final EarningView maxEarningView;

  /**
   * Filled from the view with id vExpertInfoHomeView.
   */
  @NonNull
  public final SchemeItemExpInfoView expertView;

  /**
   * Filled from the view with id vSchemeItemTitleView.
   */
  @NonNull
  public final SchemeItemTitleView schemeView;

  /**
   * Filled from the view with id vShot.
   */
  @NonNull
  public final TextView valueText;

  /**
   * Filled from the view with id vShotLayout.
   */
  @NonNull
  public final LinearLayout rateLayout;

  /**
   * Filled from the view with id vShotName.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Filled from the view with id vShotNameIcon.
   */
  @NonNull
  public final HCImageView rateTagView;

  /**
   * Filled from the view with id vShotSymbol.
   */
  @NonNull
  public final TextView unitText;

  /**
   * Parameters are named after layout ids and fields after their use. For example, shot goes into
   * valueText and shotSymbol into unitText, so a new view must be wired both here and in bind.
   */
  private SchemeItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout buyLayout, @NonNull EarningView earningView,
      @NonNull SchemeItemExpInfoView expertInfoHomeView,
      @NonNull SchemeItemTitleView schemeItemTitleView, @NonNull TextView shot,
      @NonNull LinearLayout shotLayout, @NonNull TextView shotName, @NonNull HCImageView shotNameIcon,
      @NonNull TextView shotSymbol) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideBuyLayout = buyLayout;
    this.maxEarningView = earningView;
    this.expertView = expertInfoHomeView;
    this.schemeView = schemeItemTitleView;
    this.valueText = shot;
    this.rateLayout = shotLayout;
    this.labelText = shotName;
    this.rateTagView = shotNameIcon;
    this.unitText = shotSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // After a failed check, id holds the id being searched, so the exception names exactly that
    // view; for example, an absent vShotLayout is reported even if every later view exists.
    missingId: {
      id = R.id.vBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.vBuyLayout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.vEarningView;
      EarningView earningView = ViewBindings.findChildViewById(rootView, id);
      if (earningView == null) {
        break missingId;
      }

      id = R.id.vExpertInfoHomeView;
      SchemeItemExpInfoView expertInfoHomeView = ViewBindings.findChildViewById(rootView, id);
      if (expertInfoHomeView == null) {
        break missingId;
      }

      id = R.id.vSchemeItemTitleView;
      SchemeItemTitleView schemeItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (schemeItemTitleView == null) {
        break missingId;
      }

      id = R.id.vShot;
      TextView shot = ViewBindings.findChildViewById(rootView, id);
      if (shot == null) {
        break missingId;
      }

      id = R.id.vShotLayout;
      LinearLayout shotLayout = ViewBindings.findChildViewById(rootView, id);
      if (shotLayout == null) {
        break missingId;
      }

      id = R.id.vShotName;
      TextView shotName = ViewBindings.findChildViewById(rootView, id);
      if (shotName == null) {
        break missingId;
      }

      id = R.id.vShotNameIcon;
      HCImageView shotNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (shotNameIcon == null) {
        break missingId;
      }

      id = R.id.vShotSymbol;
      TextView shotSymbol = ViewBindings.findChildViewById(rootView, id);
      if (shotSymbol == null) {
        break missingId;
      }

      // Reached only once all ten views were found, and rootView must be a ConstraintLayout for
      // this cast.
      return new SchemeItemViewBinding((ConstraintLayout) rootView, barrier, buyLayout, earningView,
          expertInfoHomeView, schemeItemTitleView, shot, shotLayout, shotName, shotNameIcon,
          shotSymbol);
    }
    // Converts the failed id into its package-qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
