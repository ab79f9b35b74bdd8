/*
 * Inflates activity_competition_tab_guide and binds four ConstraintLayout step containers and four
 * plain View buttons under a ConstraintLayout root. Only the three-argument inflate exists here,
 * so callers must supply the parent and the attach flag. It hands the inflated root to bind, which
 * checks ids in a fixed order and throws a NullPointerException naming the first absent id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ActivityCompetitionTabGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: btnNext1 to btnNext3 come from vBtn1 to vBtn3, and btnClose
   * comes from vBtn4.
   */
  @NonNull
  public final View btnNext1;

  @NonNull
  public final View btnNext2;

  @NonNull
  public final View btnNext3;

  @NonNull
  public final View btnClose;

  /**
   * guideStep1 to guideStep4 are found under vLayout1 to vLayout4 respectively.
   */
  @NonNull
  public final ConstraintLayout guideStep1;

  @NonNull
  public final ConstraintLayout guideStep2;

  @NonNull
  public final ConstraintLayout guideStep3;

  @NonNull
  public final ConstraintLayout guideStep4;

  /**
   * Stores references unchanged. Several parameters share the View or ConstraintLayout type, so
   * the argument order in bind must match exactly; a swap would still compile and bind the wrong
   * view.
   */
  private ActivityCompetitionTabGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View btnNext1,
      @NonNull View btnNext2, @NonNull View btnNext3, @NonNull View btnClose,
      @NonNull ConstraintLayout guideStep1, @NonNull ConstraintLayout guideStep2,
      @NonNull ConstraintLayout guideStep3, @NonNull ConstraintLayout guideStep4) {
    this.rootView = rootView;
    this.btnNext1 = btnNext1;
    this.btnNext2 = btnNext2;
    this.btnNext3 = btnNext3;
    this.btnClose = btnClose;
    this.guideStep1 = guideStep1;
    this.guideStep2 = guideStep2;
    this.guideStep3 = guideStep3;
    this.guideStep4 = guideStep4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionTabGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the return value as this layout's root. When attachToParent
    // is true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.activity_competition_tab_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionTabGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons are resolved before the step containers, so if a button and a container are both
      // missing, the message names the button id.
      id = R.id.vBtn1;
      View btnNext1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext1 == null) {
        break missingId;
      }

      id = R.id.vBtn2;
      View btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.vBtn3;
      View btnNext3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext3 == null) {
        break missingId;
      }

      id = R.id.vBtn4;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.vLayout1;
      ConstraintLayout guideStep1 = ViewBindings.findChildViewById(rootView, id);
      if (guideStep1 == null) {
        break missingId;
      }

      id = R.id.vLayout2;
      ConstraintLayout guideStep2 = ViewBindings.findChildViewById(rootView, id);
      if (guideStep2 == null) {
        break missingId;
      }

      id = R.id.vLayout3;
      ConstraintLayout guideStep3 = ViewBindings.findChildViewById(rootView, id);
      if (guideStep3 == null) {
        break missingId;
      }

      id = R.id.vLayout4;
      ConstraintLayout guideStep4 = ViewBindings.findChildViewById(rootView, id);
      if (guideStep4 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all eight lookups; any other root
      // type throws ClassCastException.
      return new ActivityCompetitionTabGuideBinding((ConstraintLayout) rootView, btnNext1, btnNext2, btnNext3,
          btnClose, guideStep1, guideStep2, guideStep3, guideStep4);
    }
    // For example, when vLayout3 is the first absent id, id still equals R.id.vLayout3 and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
