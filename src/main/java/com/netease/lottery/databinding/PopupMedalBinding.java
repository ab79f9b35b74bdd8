/*
 * Binds the popup_medal layout, a ConstraintLayout holding an HCImageView and a TextView. Both
 * inflate methods finish in bind, which looks up vMedalBg and then vMedalDesc. Only when both
 * exist does bind construct the binding; otherwise it throws, naming the first one absent.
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

public final class PopupMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView vMedalBg;

  @NonNull
  public final TextView vMedalDesc;

  private PopupMedalBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView vMedalBg,
      @NonNull TextView vMedalDesc) {
    this.rootView = rootView;
    this.vMedalBg = vMedalBg;
    this.vMedalDesc = vMedalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PopupMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is added before bind runs, so a
   * failed bind still leaves it attached.
   */
  @NonNull
  public static PopupMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If vMedalBg is absent, id keeps R.id.vMedalBg when the block is left, and vMedalDesc is
      // never looked up.
      id = R.id.vMedalBg;
      HCImageView vMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (vMedalBg == null) {
        break missingId;
      }

      id = R.id.vMedalDesc;
      TextView vMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (vMedalDesc == null) {
        break missingId;
      }

      // The cast requires the popup_medal root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PopupMedalBinding((ConstraintLayout) rootView, vMedalBg, vMedalDesc);
    }
    // Converts the int ID into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
