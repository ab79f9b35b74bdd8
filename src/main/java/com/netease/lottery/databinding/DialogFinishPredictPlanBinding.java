/*
 * Binds the finish-predict-plan dialog layout. inflate creates the view tree, and bind finds four
 * children by id and wraps them, with the ConstraintLayout root, in a binding whose fields are
 * final. Any absent child stops construction with a NullPointerException naming that child's
 * resource.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class DialogFinishPredictPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final HCImageView vClose;

  @NonNull
  public final HCImageView vGif;

  @NonNull
  public final TextView vKnow;

  private DialogFinishPredictPlanBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull HCImageView vClose, @NonNull HCImageView vGif, @NonNull TextView vKnow) {
    this.rootView = rootView;
    this.bg = bg;
    this.vClose = vClose;
    this.vGif = vGif;
    this.vKnow = vKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DialogFinishPredictPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw. With false, the parent is used
   * only for layout params.
   */
  @NonNull
  public static DialogFinishPredictPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finish_predict_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishPredictPlanBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means all four views were found. Each break leaves id set to
    // the missing view, for example R.id.vGif when only that one is absent.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vGif;
      HCImageView vGif = ViewBindings.findChildViewById(rootView, id);
      if (vGif == null) {
        break missingId;
      }

      id = R.id.vKnow;
      TextView vKnow = ViewBindings.findChildViewById(rootView, id);
      if (vKnow == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogFinishPredictPlanBinding((ConstraintLayout) rootView, bg, vClose, vGif,
          vKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
