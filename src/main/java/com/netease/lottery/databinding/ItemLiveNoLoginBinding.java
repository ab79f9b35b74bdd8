/*
 * Binds a ConstraintLayout-rooted item that has one required text view under vNoLogin. bind throws
 * if that view is missing; otherwise it wraps the root and the view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemLiveNoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView noLoginText;

  private ItemLiveNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noLoginText) {
    this.rootLayout = rootView;
    this.noLoginText = noLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Only one lookup is made, so a failure always reports R.id.vNoLogin.
   */
  @NonNull
  public static ItemLiveNoLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vNoLogin;
      TextView noLoginText = ViewBindings.findChildViewById(rootView, id);
      if (noLoginText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLiveNoLoginBinding((ConstraintLayout) rootView, noLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise NullPointerException rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
