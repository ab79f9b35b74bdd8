/*
 * Binds the dialog_vipalertupgrade layout: a ConstraintLayout root with two image views and one
 * text view, all required. inflate creates the layout and delegates to bind, and bind may also
 * wrap an existing tree. bind builds the instance only after all three children are found, so the
 * public fields are never null. If any child is absent, a NullPointerException naming its resource
 * is thrown instead.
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

public final class DialogVipalertupgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView bg;

  @NonNull
  public final HCImageView close;

  @NonNull
  public final TextView title;

  private DialogVipalertupgradeBinding(@NonNull ConstraintLayout rootView, @NonNull HCImageView bg,
      @NonNull HCImageView close, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipalertupgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipalertupgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vipalertupgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipalertupgradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.bg;
      HCImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      HCImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogVipalertupgradeBinding((ConstraintLayout) rootView, bg, close, title);
    }
    // id still holds the lookup that failed; for example, a missing title yields a message with
    // the title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
