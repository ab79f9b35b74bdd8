/*
 * Binds the quarterly_bonus layout to typed view references. inflate builds the tree and hands its
 * root to bind, which looks up five required children by id and returns a binding holding them
 * with the ConstraintLayout root. If any child is absent, bind throws with the name of the first
 * absent id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class QuarterlyBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final HCImageView icon;

  @NonNull
  public final LinearLayout iconBg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView subDesc;

  private QuarterlyBonusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull HCImageView icon, @NonNull LinearLayout iconBg, @NonNull View line,
      @NonNull TextView subDesc) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.iconBg = iconBg;
    this.line = line;
    this.subDesc = subDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuarterlyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated with no container to shape its layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuarterlyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params while adding
    // stays with the check below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quarterly_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuarterlyBonusBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.vDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.vIcon;
      HCImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.vIconBg;
      LinearLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vSubDesc;
      TextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QuarterlyBonusBinding((ConstraintLayout) rootView, desc, icon, iconBg, line,
          subDesc);
    }
    // Example: if vIcon is missing, id still holds R.id.vIcon at the break, so the message names
    // it and vIconBg, vLine and vSubDesc are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
