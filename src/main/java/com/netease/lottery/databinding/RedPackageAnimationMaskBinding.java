/*
 * Binds the red_package_animation_mask layout: a close image and a PAG animation view under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind returns a binding
 * only when both children are found, and otherwise throws with the missing id's resource name.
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

import org.libpag.PAGView;

public final class RedPackageAnimationMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final PAGView pagView;

  private RedPackageAnimationMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView close, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.close = close;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPackageAnimationMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPackageAnimationMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so it can shape the root's layout params; the view is added only below, and
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.red_package_animation_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPackageAnimationMaskBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vClose;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.vPAG;
      // Reached only after vClose was found, so a layout lacking both views reports vClose.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RedPackageAnimationMaskBinding((ConstraintLayout) rootView, close, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
