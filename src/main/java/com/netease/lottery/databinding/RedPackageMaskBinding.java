/*
 * Binds the red_package_mask layout: a grab-animation view, background and close images, three
 * text views and a QMUIPriorityLinearLayout title, all under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind. bind checks the seven ids in a fixed order and builds the
 * binding only when all exist. Otherwise it throws a NullPointerException naming the first absent
 * id.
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
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public final class RedPackageMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View animationGrabRedPackage;

  @NonNull
  public final HCImageView backGround;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final TextView lookLuck;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final QMUIPriorityLinearLayout title;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes from bind after all seven lookups succeeded.
   */
  private RedPackageMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animationGrabRedPackage, @NonNull HCImageView backGround,
      @NonNull HCImageView close, @NonNull TextView lookLuck, @NonNull TextView subTitle,
      @NonNull QMUIPriorityLinearLayout title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.animationGrabRedPackage = animationGrabRedPackage;
    this.backGround = backGround;
    this.close = close;
    this.lookLuck = lookLuck;
    this.subTitle = subTitle;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPackageMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout params are not shaped by any parent, and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPackageMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params, but adding is left to the check below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.red_package_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPackageMaskBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vAnimationGrabRedPackage;
      View animationGrabRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (animationGrabRedPackage == null) {
        break missingId;
      }

      id = R.id.vBackGround;
      HCImageView backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.vClose;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.vLookLuck;
      TextView lookLuck = ViewBindings.findChildViewById(rootView, id);
      if (lookLuck == null) {
        break missingId;
      }

      id = R.id.vSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.vTitle;
      QMUIPriorityLinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RedPackageMaskBinding((ConstraintLayout) rootView, animationGrabRedPackage,
          backGround, close, lookLuck, subTitle, title, userName);
    }
    // Example: with vTitle absent, the five earlier lookups succeed, the break leaves id at
    // R.id.vTitle, and vUserName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
