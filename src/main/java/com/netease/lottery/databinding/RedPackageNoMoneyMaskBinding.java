/*
 * Binds the red_package_no_money_mask layout: background and close images, three text views and a
 * QMUIPriorityLinearLayout title under a ConstraintLayout root. These are the same views
 * RedPackageMaskBinding holds, without the grab-animation view. inflate builds the tree and passes
 * it to bind. bind returns a binding only when all six ids resolve, and otherwise throws naming
 * the first one missing.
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

public final class RedPackageNoMoneyMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so bind is the only creator and runs it only after every lookup found its view.
   */
  private RedPackageNoMoneyMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView backGround, @NonNull HCImageView close, @NonNull TextView lookLuck,
      @NonNull TextView subTitle, @NonNull QMUIPriorityLinearLayout title,
      @NonNull TextView userName) {
    this.rootView = rootView;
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
  public static RedPackageNoMoneyMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container shapes the root's layout params, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPackageNoMoneyMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is added below when asked, and that path
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.red_package_no_money_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPackageNoMoneyMaskBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vBackGround;
      // Lookups follow constructor-argument order, so the first missing id in that order is the
      // one reported.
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
      return new RedPackageNoMoneyMaskBinding((ConstraintLayout) rootView, backGround, close,
          lookLuck, subTitle, title, userName);
    }
    // Example: if vSubTitle is missing, three lookups pass, the break leaves id at R.id.vSubTitle,
    // and vTitle and vUserName are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
