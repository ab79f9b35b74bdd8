/*
 * Binds a ConstraintLayout dialog layout with three HCImageView children and exposes each of them
 * as a final field. inflate builds the layout from its resource and passes the root to bind. bind
 * looks each child up by id among the root's descendants in a fixed order, then either builds the
 * binding or throws naming the first id that has no view. The private constructor sets every field
 * once, so a binding keeps the views that were found when bind ran.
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

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FirstOrderCompletedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView vBG;

  @NonNull
  public final HCImageView vBtn;

  @NonNull
  public final HCImageView vClose;

  private FirstOrderCompletedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView vBG, @NonNull HCImageView vBtn, @NonNull HCImageView vClose) {
    this.rootView = rootView;
    this.vBG = vBG;
    this.vBtn = vBtn;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstOrderCompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params while the root stays detached.
    // addView then runs only when attachToParent is true, so a null parent with true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.first_order_completed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstOrderCompletedDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // If vBG is found but vBtn is not, the break leaves id at R.id.vBtn, so the message ends with
    // that id's resource name and vClose is never searched.
    missingId: {
      id = R.id.vBG;
      HCImageView vBG = ViewBindings.findChildViewById(rootView, id);
      if (vBG == null) {
        break missingId;
      }

      id = R.id.vBtn;
      HCImageView vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FirstOrderCompletedDialogBinding((ConstraintLayout) rootView, vBG, vBtn, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
